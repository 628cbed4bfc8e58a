package app.ads.client;

/** Stand-in for Google Mobile Ads' native ad options parcel; only built and passed on. */
public class ni {

    public ni(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeGesture, boolean swipeToClick) {
    }
}
