package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for Audience Network's NativeAd: its media views show a solid colour. */
public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return "Placeholder ad body";
    }

    /**
     * Only colours views here; Audience Network also tracks clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
        mediaView.setBackgroundColor(0xFF1877F2);
        adIconView.setBackgroundColor(0xFF42B72A);
    }
}
