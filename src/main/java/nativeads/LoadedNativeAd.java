package nativeads;

/**
 * The native ad the splash reads from NativeAdManager before the ads are loaded.
 */
public class LoadedNativeAd {
}
