package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import app.ads.client.ix;
import app.ads.client.yo;
import com.google.android.gms.ads.nativead.NativeAd;
import l4.IAdLoader;
import l4.e0_2;
import l4.h2_2;
import l4.h_2;
import l4.i2_2;
import l4.m3_2;
import l4.n_2;
import l4.t3_2;

/** Stand-in for Google Mobile Ads' AdLoader. */
public class AdLoader {

    public final t3_2 a;
    public final Context b;
    public final IAdLoader c;

    public AdLoader(Context context, IAdLoader adLoader, t3_2 converter) {
        b = context;
        c = adLoader;
        a = converter;
    }

    /**
     * Ignores request and sends an empty one; Google Mobile Ads converts the given request.
     */
    public void loadAd(AdRequest request) {
        try {
            c.C1(a.a(b, new i2_2(new h2_2())));
        } catch (RemoteException e) {
            ix.e("Failed to load ad.", e);
        }
    }

    /** Stand-in for AdLoader.Builder: collects the listeners and options into b. */
    public static class Builder {

        public final Context a;
        public final e0_2 b;

        public Builder(Context context, String adUnitId) {
            a = context;
            b = (e0_2) new h_2(n_2.f.b, context, adUnitId, new yo()).d(context, false);
        }

        /**
         * This and withAdListener return void; the library's return the Builder for chaining.
         */
        public void forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            try {
                b.v3(new app.ads.client.ur(listener));
            } catch (RemoteException e) {
                ix.h("Failed to add google native ad listener", e);
            }
        }

        public void withAdListener(AdListener listener) {
            try {
                b.P2(new m3_2(listener));
            } catch (RemoteException e) {
                ix.h("Failed to set AdListener.", e);
            }
        }

        public AdLoader build() {
            try {
                return new AdLoader(a, b.c(), t3_2.a);
            } catch (RemoteException e) {
                ix.e("Failed to build AdLoader.", e);
                return new AdLoader(a, new l4.x2_2(new l4.y2_2()), t3_2.a);
            }
        }
    }
}
