/*
 * Loads native ads from Google Mobile Ads and the Facebook Audience Network into app-wide static
 * containers, and later attaches those containers to screens in a big and a small format. The
 * priority value in ADS_PREFS decides which network showBigAd and showSmallAd try first. A failed
 * request starts the next one in a chain that alternates networks and can come back round. Loading
 * and showing are split: a show call attaches whatever container is already stored and, when the
 * preferred one is missing, starts a load so that a later show call finds it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lanbetec.iosgallery.R;
import com.lanbetec.iosgallery.activity.MyApp;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

import l4.e0_2;
import l4.h2_2;
import l4.h_2;
import l4.i2_2;
import l4.j2_2;
import l4.m3_2;
import l4.n_2;
import l4.p_2;
import l4.t3_2;
import l4.x2_2;
import l4.y2_2;

import app.ads.client.cx;
import app.ads.client.ig;
import app.ads.client.ix;
import app.ads.client.mh;
import app.ads.client.ni;
import app.ads.client.sr;
import app.ads.client.tr;
import app.ads.client.ur;
import app.ads.client.yo;

public class NativeAdManager {
    /**
     * View for the small Google ad, inflated from google_small_native_banner by
     * loadSmallGoogleNative's load callback and replaced on each later load.
     */
    public static NativeAdView smallGoogleView;
    /**
     * Created afresh by every loadBigFacebookNative call that passes the loaded-flag check, set to
     * null by that request's onError, and attached to screens by showBigAd.
     */
    public static NativeAdLayout bigFacebookContainer;
    /**
     * A new container is assigned at the start of every loadBigGoogleNative call; a failed request
     * nulls it only if it is still that request's container.
     */
    public static FrameLayout bigGoogleContainer;
    public static NativeAdView bigGoogleView;
    /**
     * The newest big Google ad; each new load calls a() on the previous one before overwriting
     * this field.
     */
    public static com.google.android.gms.ads.nativead.NativeAd bigGoogleAd;
    public static com.google.android.gms.ads.nativead.NativeAd smallGoogleAd;
    /**
     * Reset by each loadSmallGoogleNative call and nulled by a failing request that still owns it,
     * after which showSmallAd turns to smallFallbackContainer or smallFacebookContainer.
     */
    public static FrameLayout smallGoogleContainer;
    /**
     * Created by loadSmallFacebookBanner and set to null by its onError.
     */
    public static NativeAdLayout smallFacebookContainer;
    /**
     * Created only when the first small Google request fails; the second request's listener
     * objects capture it when constructed, fill it on success and null it on failure.
     */
    public static FrameLayout smallFallbackContainer;
    /**
     * Ad and view from the fallback Google request, handled by GoogleSmallAdLoadListener the same
     * way smallGoogleAd and smallGoogleView are handled here.
     */
    public static com.google.android.gms.ads.nativead.NativeAd smallGoogleAdLoaded;
    public static NativeAdView smallGoogleViewLoaded;

    /**
     * Current Facebook banner request; onAdLoaded ignores any ad that is not this object, so a
     * newer loadSmallFacebookBanner call turns an older callback into a no-op.
     */
    public static NativeBannerAd smallFacebookAd;
    /**
     * Becomes true only after a banner has loaded and false again on error, and while true it
     * stops loadSmallFacebookBanner from requesting. It is still false while a request is in
     * flight, so another call then starts a second request.
     */
    public static Boolean smallFacebookLoaded = false;
    /**
     * Same role for loadBigFacebookNative: set true in onAdLoaded, false in onError.
     */
    public static Boolean bigFacebookLoaded = false;
    public static nativeads.LoadedNativeAd nativeAd;

    /**
     * Binds a Google native ad to an inflated small layout, as used by loadSmallGoogleNative and
     * GoogleSmallAdLoadListener. Each asset view is registered by id, then filled from the ad.
     * setNativeAd comes last, so the registered views are in place when the ad is attached.
     */
    public static void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            // getMediaView reads back the view registered by setMediaView at the top, so the
            // registration must come first.
            adView.getMediaView().setMediaContent(nativeAd.g());
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
            // A missing text asset hides its view with INVISIBLE, which keeps its space in the
            // layout; only the icon uses GONE and collapses.
            if (nativeAd.c() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.c());
            }
            if (nativeAd.d() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.d());
            }
            // A non-null f() result is cast to sr and its b is set as the drawable, so any other
            // type throws ClassCastException into the catch.
            if (nativeAd.f() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        ((sr) nativeAd.f()).b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // A null from i() hides the rating bar; otherwise its floatValue() becomes the rating.
            if (nativeAd.i() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.i().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.b() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            // Any failure, such as a missing id or a widget of another type, is only printed. The
            // view keeps whatever was bound before it, and both callers have already added it to
            // their container.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on type: "big" goes to showBigAd, "small" to showSmallAd, and any other string
     * does nothing. A null type throws inside the try and is ignored, as is anything the show
     * methods throw.
     */
    public static void showAd(ViewGroup frameLayout, String type) {
        try {
            if (type.equals("big")) {
                showBigAd(frameLayout);
            } else if (type.equals("small")) {
                showSmallAd(frameLayout);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Requests a Facebook native ad for the big slot unless one has already loaded. onAdLoaded
     * lays the result out from fb_native_banner into bigFacebookContainer, and showBigAd attaches
     * that container to a screen separately.
     */
    public static void loadBigFacebookNative() {
        if (!bigFacebookLoaded) {
            // The listener reads this static field when it fires, not when it is created, so it
            // fills whichever container is current by then.
            bigFacebookContainer = new NativeAdLayout(MyApp.context);
            try {

                SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                String placementId=sharedPreferences.getString("fb_native","");
                NativeAd nativeAd = new NativeAd(MyApp.context, placementId);
                NativeAdListener nativeAdListener = new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    // Starts the Google request, then drops this container and clears the flag.
                    // After that showBigAd no longer offers the Facebook container, and a later
                    // loadBigFacebookNative call may request again.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Fall back to the Google native ad
                        loadBigGoogleNative();
                        bigFacebookContainer = null;
                        bigFacebookLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        if (nativeAd != ad) {
                            return;
                        }
                        Log.d("TAG", "onAdLoaded: ");
                        try {

                            // Unregister last ad
                            nativeAd.unregisterView();

                            {
                                // Create native UI using the ad metadata.
                                LayoutInflater inflater = LayoutInflater.from(MyApp.context);
                                // Inflated with the container as parent for layout parameters but
                                // not attached, so the explicit addView below is its only
                                // attachment.
                                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, bigFacebookContainer, false);
                                // Cleared first, like the small banner, so a second request that
                                // loads into the same container replaces the layout, not stacks.
                                bigFacebookContainer.removeAllViews();
                                bigFacebookContainer.addView(adView);

                                // Add the AdOptionsView
                                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                                // The options view is tied to this ad and container. It goes in at
                                // index 0 after the choices container is emptied, so a reload does
                                // not leave two.
                                AdOptionsView adOptionsView = new AdOptionsView(MyApp.context, nativeAd, bigFacebookContainer);
                                adChoicesContainer.removeAllViews();
                                adChoicesContainer.addView(adOptionsView, 0);

                                // Create native UI using the ad metadata.
                                MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                                // Set the Text.
                                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                                nativeAdBody.setText(nativeAd.getAdBodyText());
                                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                                // Visibility and text are set independently; an ad without a call
                                // to action still gets getAdCallToAction's text but stays
                                // INVISIBLE.
                                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                                // Create a list of clickable views
                                ArrayList<View> clickableViews = new ArrayList<>();
                                // Only the title and call-to-action button respond to clicks; the
                                // media and icon views are passed to registerViewForInteraction
                                // separately.
                                clickableViews.add(nativeAdTitle);
                                clickableViews.add(nativeAdCallToAction);

                                // Register the Title and CTA button to listen for clicks.
                                nativeAd.registerViewForInteraction(
                                        adView,
                                        nativeAdMedia,
                                        nativeAdIcon,
                                        clickableViews
                                );
                            }
                        } catch (Exception e) {
                        }
                        // Set after the try, so the flag becomes true even when layout binding
                        // threw; later loadBigFacebookNative calls then return without requesting
                        // while it stays true.
                        bigFacebookLoaded = true;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                };

                // Request an ad
                nativeAd.loadAd(
                        nativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Requests a Google native ad for the big slot. On success it binds the ad into a
     * google_native_banner view inside the container this call creates; on failure it empties that
     * container and turns to loadBigFacebookNative. The loader is assembled from lower-level
     * pieces rather than through AdLoader.Builder.
     */
    public static void loadBigGoogleNative() {
        try {
            bigGoogleContainer = new FrameLayout(MyApp.context);
            // Each request fills and clears only its own container, so a second request in flight
            // does not find it replaced or nulled.
            FrameLayout container = bigGoogleContainer;
            Context context;

            SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            String placementId=sharedPreferences.getString("ggl_native","");


            context = MyApp.context;
            String adUnitId = placementId;
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "context cannot be null");
            yo adapterCreator = new yo();
            // The builder comes from h_2's d(...) and is cast to e0_2. The listeners are
            // registered on it through v3 and P2, and each call catches its own RemoteException,
            // so one failure does not stop the later steps.
            e0_2 adLoaderBuilder = (e0_2) new h_2(n_2.f.b, context, adUnitId, adapterCreator).d(context, false);
            try {
                adLoaderBuilder.v3(new ur(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd adUniText) {
                        // The previous big ad has a() called before the field moves to the new
                        // one.
                        if (bigGoogleAd != null) {
                            bigGoogleAd.a();
                        }
                        bigGoogleAd = adUniText;
                        // A new view for each load; it is inflated without a parent and attached
                        // to the container only after binding.
                        bigGoogleView = (NativeAdView) LayoutInflater.from(MyApp.context).inflate(R.layout.google_native_banner, null);

                        try {
                            // Binding is written out here rather than through
                            // populateNativeAdView: this layout's icon id is ad_app_icon, and the
                            // icon is read from the ad cast to tr instead of from f().
                            bigGoogleView.setMediaView((com.google.android.gms.ads.nativead.MediaView) bigGoogleView.findViewById(R.id.ad_media));

                            bigGoogleView.setHeadlineView(bigGoogleView.findViewById(R.id.ad_headline));
                            bigGoogleView.setBodyView(bigGoogleView.findViewById(R.id.ad_body));
                            bigGoogleView.setCallToActionView(bigGoogleView.findViewById(R.id.ad_call_to_action));
                            bigGoogleView.setIconView(bigGoogleView.findViewById(R.id.ad_app_icon));
                            bigGoogleView.setStarRatingView(bigGoogleView.findViewById(R.id.ad_stars));
                            bigGoogleView.setAdvertiserView(bigGoogleView.findViewById(R.id.ad_advertiser));

                            ((TextView) bigGoogleView.getHeadlineView()).setText(adUniText.e());

                            bigGoogleView.getMediaView().setMediaContent(adUniText.g());

                            if (adUniText.c() == null) {
                                bigGoogleView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                bigGoogleView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) bigGoogleView.getBodyView()).setText(adUniText.c());
                            }

                            if (adUniText.d() == null) {
                                bigGoogleView.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                bigGoogleView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) bigGoogleView.getCallToActionView()).setText(adUniText.d());
                            }

                            // The ad is cast to tr, its c decides whether there is an icon, and
                            // c's b is the drawable; an ad of another type throws
                            // ClassCastException, which the catch prints.
                            if (((tr) adUniText).c == null) {
                                bigGoogleView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) bigGoogleView.getIconView()).setImageDrawable(
                                        ((tr) adUniText).c.b);
                                bigGoogleView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (adUniText.i() == null) {
                                bigGoogleView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) bigGoogleView.getStarRatingView())
                                        .setRating(adUniText.i().floatValue());
                                bigGoogleView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (adUniText.b() == null) {
                                bigGoogleView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) bigGoogleView.getAdvertiserView()).setText(adUniText.b());
                                bigGoogleView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            bigGoogleView.setNativeAd(adUniText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs even if binding threw, so the container may hold a partly bound
                        // view; removeAllViews keeps a single ad view in it across repeated loads.
                        container.removeAllViews();
                        container.addView(bigGoogleView);

                    }
                }));
            } catch (RemoteException e) {
                ix.h("Failed to add google native ad listener", e);
            }
            try {
                adLoaderBuilder.P2(new m3_2(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // Fall back to the Facebook native ad
                        container.removeAllViews();
                        // Example: if showBigAd has started a second request meanwhile,
                        // bigGoogleContainer points to that request's container, so this older
                        // failure leaves the field alone and only empties its own container.
                        if (bigGoogleContainer == container) {
                            bigGoogleContainer = null;
                        }
                        // Facebook's onError calls loadBigGoogleNative in turn, so repeated
                        // failures alternate between the two networks.
                        loadBigFacebookNative();
                    }
                }));
            } catch (RemoteException e2) {
                ix.h("Failed to set AdListener.", e2);
            }
            AdLoader obj = null;
            try {
                // If c() throws, an AdLoader over an x2_2 wrapping a new y2_2 is built instead, so
                // obj is set before the request below.
                obj = new AdLoader(context, adLoaderBuilder.c(), t3_2.a);
            } catch (RemoteException e3) {
                ix.e("Failed to build AdLoader.", e3);
                y2_2 fallbackLoader = new y2_2();
                obj = new AdLoader(context, new x2_2(fallbackLoader), t3_2.a);
            }
            h2_2 requestParams = new h2_2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            i2_2 build = new i2_2(requestParams);
            ig.a(obj.b);
            // When both mh.c.k() and the p_2.d.c value read for ig.O8 are true, the load is handed
            // to cx.b.execute as a j2_2 task. Otherwise it is issued on the calling thread through
            // obj.c.C1, and a RemoteException there is only logged.
            if (((Boolean) mh.c.k()).booleanValue() && ((Boolean) p_2.d.c.a(ig.O8)).booleanValue()) {
                cx.b.execute(new j2_2(obj, build));
            } else {
                try {
                    obj.c.C1(obj.a.a(obj.b, build));
                } catch (RemoteException e32) {
                    ix.e("Failed to load ad.", e32);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests a Google native ad for the small slot through AdLoader.Builder and binds it with
     * populateNativeAdView into the container this call creates. A failure does not go straight to
     * Facebook. It first issues a second Google request into smallFallbackContainer, and that
     * request's SmallAdLoadFailListener then calls loadSmallFacebookBanner.
     */
    public static void loadSmallGoogleNative() {
        try {
            // Assigned before the request starts, so a showSmallAd call made while the request is
            // in flight attaches this still-empty container; the ad appears in place once the
            // callback adds its view.
            smallGoogleContainer = new FrameLayout(MyApp.context);
            FrameLayout container = smallGoogleContainer;

            SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            String placementId=sharedPreferences.getString("ggl_native","");

            AdLoader.Builder builder = new AdLoader.Builder(MyApp.context, placementId);
            // OnLoadedListener implementation.
            com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd NativeAd) {
                    // Same replacement rule as the big slot: a() on the old ad, then the field
                    // takes the new one.
                    if (smallGoogleAd != null) {
                        smallGoogleAd.a();
                    }
                    smallGoogleAd = NativeAd;

                    // The view is attached before populateNativeAdView runs, so a binding failure
                    // still leaves a partly filled view in the container.
                    smallGoogleView = (NativeAdView) LayoutInflater.from(MyApp.context).inflate(R.layout.google_small_native_banner, null);
                    container.removeAllViews();
                    container.addView(smallGoogleView);
                    populateNativeAdView(smallGoogleAd, smallGoogleView);
                }

            };
            builder.forNativeAd(onNativeAdLoadedListener);
            // On failure, retry with a second Google request that falls back to Facebook
            AdListener options = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadError) {
                    // The request's own container is emptied and, unless a newer request replaced
                    // it, nulled first. From then on showSmallAd shows smallFallbackContainer in
                    // its place.
                    container.removeAllViews();
                    if (smallGoogleContainer == container) {
                        smallGoogleContainer = null;
                    }
                    try {
                        // The fallback container must exist before its listeners are created:
                        // GoogleSmallAdLoadListener and SmallAdLoadFailListener both keep it.
                        smallFallbackContainer = new FrameLayout(MyApp.context);

                        Context context1;

                        SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        String placementId=sharedPreferences.getString("ggl_native","");

                        context1 = MyApp.context;
                        String adUnitId = placementId;
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(context1, "context cannot be null");
                        yo adapterCreator = new yo();
                        // Built the same lower-level way as loadBigGoogleNative's loader, but with
                        // the two listener classes instead of inline ones, and given the same ni
                        // options as the first small request.
                        e0_2 adLoaderBuilder = (e0_2) new h_2(n_2.f.b, context1, adUnitId, adapterCreator).d(context1, false);
                        try {
                            adLoaderBuilder.v3(new ur(new GoogleSmallAdLoadListener()));
                        } catch (RemoteException e) {
                            ix.h("Failed to add google native ad listener", e);
                        }
                        try {
                            adLoaderBuilder.P2(new m3_2(new SmallAdLoadFailListener()));
                        } catch (RemoteException e2) {
                            ix.h("Failed to set AdListener.", e2);
                        }
                        try {
                            adLoaderBuilder.b2(new ni(4, false, -1, false, 1, null, false, 0, 0, false));
                        } catch (RemoteException e3) {
                            ix.h("Failed to specify native ad options", e3);
                        }
                        AdLoader obj = null;
                        try {
                            obj = new AdLoader(context1, adLoaderBuilder.c(), t3_2.a);
                        } catch (RemoteException e32) {
                            ix.e("Failed to build AdLoader.", e32);
                            y2_2 fallbackLoader = new y2_2();
                            obj = new AdLoader(context1, new x2_2(fallbackLoader), t3_2.a);
                        }
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AdRequest build = requestBuilder.build();
                        // Unlike the first request, this one goes out through the public loadAd
                        // with a default AdRequest, without the h2_2 fields or the executor
                        // branch.
                        obj.loadAd(build);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onAdClicked() {

                }
            };
            builder.withAdListener(options);
            try {
                // The options are set on the builder's inner b before builder.build(). The built
                // loader has to carry them.
                builder.b.b2(new ni(4, false, -1, false, 1, null, false, 0, 0, false));
            } catch (RemoteException e4) {
                ix.h("Failed to specify native ad options", e4);
            }
            AdLoader adLoader = builder.build();
            // The first request is sent as in loadBigGoogleNative: an i2_2 built from h2_2, then
            // either cx.b.execute or a direct C1 call, depending on the same two flags.
            h2_2 requestParams = new h2_2();
            requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            i2_2 build = new i2_2(requestParams);
            ig.a(adLoader.b);
            if (((Boolean) mh.c.k()).booleanValue() && ((Boolean) p_2.d.c.a(ig.O8)).booleanValue()) {
                cx.b.execute(new j2_2(adLoader, build));
            } else {
                try {
                    adLoader.c.C1(adLoader.a.a(adLoader.b, build));
                } catch (RemoteException e5) {
                    ix.e("Failed to load ad.", e5);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Attaches the big ad to the given parent. With priority google_admob it shows the Google
     * container if present; otherwise it shows any Facebook container and starts a Google load.
     * With any other priority it prefers the Facebook container; failing that it starts a Facebook
     * load, still showing a Google container if one exists.
     */
    public static void showBigAd(ViewGroup ad) {
        try {
            SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();

            // matches takes a regular expression, but this pattern has no metacharacters, so it
            // compares exactly, like the equals in showSmallAd.
            if (sharedPreferences.getString("priority", "").matches("google_admob")) {
                // Example: the first call with nothing loaded attaches nothing and starts
                // loadBigGoogleNative; a later call finds bigGoogleContainer set and attaches it,
                // whether or not its ad has arrived yet.
                if (bigGoogleContainer == null) {
                    if (bigFacebookContainer != null) {
                        // A View can have only one parent, so the container is detached from its
                        // previous screen first; otherwise addView would throw
                        // IllegalStateException, which the outer catch would absorb.
                        if (bigFacebookContainer.getParent() != null) {
                            ((ViewGroup) bigFacebookContainer.getParent()).removeView(bigFacebookContainer);
                        }
                        ad.addView(bigFacebookContainer);
                    }
                    loadBigGoogleNative();
                } else {
                    if (bigGoogleContainer.getParent() != null) {
                        ((ViewGroup) bigGoogleContainer.getParent()).removeView(bigGoogleContainer);
                    }
                    ad.addView(bigGoogleContainer);
                }
            } else {
                if (bigFacebookContainer != null) {
                    if (bigFacebookContainer.getParent() != null) {
                        ((ViewGroup) bigFacebookContainer.getParent()).removeView(
                                bigFacebookContainer);
                    }
                    ad.addView(bigFacebookContainer);
                } else if (bigGoogleContainer == null) {
                    loadBigFacebookNative();
                } else {

                    // Facebook is preferred but only Google has a container: a Facebook load is
                    // started, which returns at once if bigFacebookLoaded is true, and the Google
                    // container fills the slot meanwhile.
                    loadBigFacebookNative();

                    if (bigGoogleContainer.getParent() != null) {
                        ((ViewGroup) bigGoogleContainer.getParent()).removeView(bigGoogleContainer);
                    }
                    ad.addView(bigGoogleContainer);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Small-slot counterpart of showBigAd with one extra step. When the first Google container is
     * missing, smallFallbackContainer from the second Google request is preferred over the
     * Facebook one. In the non-Google branch the fallback container is shown only when neither the
     * Facebook nor the first Google container exists.
     */
    public static void showSmallAd(ViewGroup smallAd) {
        try {
            SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();

            if (sharedPreferences.getString("priority", "").equals("google_admob")) {
                // Example with google_admob: the first call, with every container null, attaches
                // nothing and starts loadSmallGoogleNative. If that request fails, the next call
                // finds smallGoogleContainer nulled and attaches smallFallbackContainer while
                // requesting Google again.
                if (smallGoogleContainer == null) {
                    if (smallFallbackContainer != null) {
                        if (smallFallbackContainer.getParent() != null) {
                            ((ViewGroup) smallFallbackContainer.getParent()).removeView(smallFallbackContainer);
                        }
                        smallAd.addView(smallFallbackContainer);
                    } else if (smallFacebookContainer != null) {
                        if (smallFacebookContainer.getParent() != null) {
                            ((ViewGroup) smallFacebookContainer.getParent()).removeView(smallFacebookContainer);
                        }
                        smallAd.addView(smallFacebookContainer);
                    }

                    loadSmallGoogleNative();
                } else {
                    if (smallGoogleContainer.getParent() != null) {
                        ((ViewGroup) smallGoogleContainer.getParent()).removeView(smallGoogleContainer);
                    }
                    smallAd.addView(smallGoogleContainer);
                }
            } else {
                if (smallFacebookContainer != null) {
                    if (smallFacebookContainer.getParent() != null) {
                        ((ViewGroup) smallFacebookContainer.getParent()).removeView(
                                smallFacebookContainer);
                    }
                    smallAd.addView(smallFacebookContainer);
                } else if (smallGoogleContainer == null) {
                    if (smallFallbackContainer != null) {
                        if (smallFallbackContainer.getParent() != null) {
                            ((ViewGroup) smallFallbackContainer.getParent()).removeView(
                                    smallFallbackContainer);
                        }
                        smallAd.addView(smallFallbackContainer);
                    }
                    loadSmallFacebookBanner();

                } else {
                    // loadSmallFacebookBanner returns at once if smallFacebookLoaded is true;
                    // otherwise it starts a request while the Google container fills the slot.
                    loadSmallFacebookBanner();

                    if (smallGoogleContainer.getParent() != null) {
                        ((ViewGroup) smallGoogleContainer.getParent()).removeView(smallGoogleContainer);
                    }
                    smallAd.addView(smallGoogleContainer);
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests a Facebook native banner for the small slot unless one has already loaded, and lays
     * it out from fb_native_small_banner into smallFacebookContainer. On error the container is
     * dropped and loadSmallGoogleNative takes over.
     */
    public static void loadSmallFacebookBanner() {
        if (!smallFacebookLoaded) {
            try {

                // Replaced before the request starts, so showSmallAd can attach it early;
                // onAdLoaded fills whichever container this field holds when it fires.
                smallFacebookContainer = new NativeAdLayout(MyApp.context);

                SharedPreferences sharedPreferences=MyApp.context.getSharedPreferences("ADS_PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                String placementId=sharedPreferences.getString("fb_Small_native","");
                // Instantiate a NativeBannerAd object.
                smallFacebookAd = new NativeBannerAd(MyApp.context, placementId);
                NativeAdListener nativeBannerAdListener = new NativeAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Nulled before loadSmallGoogleNative runs, so showSmallAd stops offering
                        // the Facebook container; the flag is cleared last, so a later call can
                        // request again.
                        smallFacebookContainer = null;
                        Log.d("TAG", "onError: ");
                        // Fall back to the Google native ad
                        loadSmallGoogleNative();
                        smallFacebookLoaded = false;
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native banner ad is loaded and ready to be displayed
                        Log.d("TAG", "onAdLoaded: ");
                        // smallFacebookAd is replaced on every request, so a callback from an
                        // older request fails this identity check and does nothing.
                        if (smallFacebookAd == null || smallFacebookAd != ad) {
                            Log.d("TAG", "onAdLoaded: null");
                            return;
                        }
                        try {
                            // Unregister last ad
                            smallFacebookAd.unregisterView();

                            {
                                // Cleared before inflating, so a repeated load replaces the banner
                                // instead of stacking it.
                                smallFacebookContainer.removeAllViews();

                                // Get an instance of the layout inflater.
                                LayoutInflater inflater = LayoutInflater.from(MyApp.context);

                                // Inflate the ad layout into the container.
                                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_small_banner, smallFacebookContainer, false);
                                smallFacebookContainer.addView(adView);

                                // Add the AdOptionsView
                                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                                // Same ad-choices handling as the big banner: the choices
                                // container is emptied, then the options view goes in at index 0.
                                AdOptionsView adOptionsView = new AdOptionsView(MyApp.context, smallFacebookAd, smallFacebookContainer);
                                adChoicesContainer.removeAllViews();
                                adChoicesContainer.addView(adOptionsView, 0);

                                // Create native UI using the ad metadata.
                                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                                MediaView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
                                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                                // Setting the Text.
                                nativeAdCallToAction.setText(smallFacebookAd.getAdCallToAction());
                                nativeAdCallToAction.setVisibility(smallFacebookAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                nativeAdTitle.setText(smallFacebookAd.getAdvertiserName());
                                nativeAdSocialContext.setText(smallFacebookAd.getAdSocialContext());
                                sponsoredLabel.setText(smallFacebookAd.getSponsoredTranslation());

                                // You can use the following to specify the clickable areas.
                                ArrayList<View> clickableViews = new ArrayList<>();
                                clickableViews.add(nativeAdTitle);
                                clickableViews.add(nativeAdCallToAction);
                                // This form takes only the icon MediaView, matching the layout's
                                // native_icon_view; the title and call-to-action button are the
                                // clickable views.
                                smallFacebookAd.registerViewForInteraction(
                                        adView, nativeAdIcon, clickableViews);

                            }
                        } catch (Exception ignored) {
                        }


                        // As in the big loader, set after the try, so it is true even if laying
                        // out threw; loadSmallFacebookBanner then skips new requests while it
                        // stays true.
                        smallFacebookLoaded = true;

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // When the ad is clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // When ad is displayed
                    }

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // When media is downloaded
                    }
                };
                smallFacebookAd.loadAd(smallFacebookAd.buildLoadAdConfig()
                        .withAdListener(nativeBannerAdListener)
                        .build());

            } catch (Exception ignored) {
            }
        }
    }

}
