package l4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

import app.ads.client.ni;
import app.ads.client.tr;
import app.ads.client.ur;

/**
 * Stand-in for the Google Mobile Ads client's ad loader builder: collects the
 * native-ad listener, the ad listener and the options; its loader answers on the main looper with a
 * placeholder native ad, or with a load error when the ad unit id starts with "fail".
 */
public class e0_2 {

    public final String adUnitId;
    public ur nativeAdListener;
    public m3_2 adListener;
    public ni options;

    public e0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void v3(ur listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void P2(m3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void b2(ni nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    /** Builds the loader. */
    public IAdLoader c() throws RemoteException {
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadAdError.fails(adUnitId)) {
                if (adListener != null) {
                    adListener.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            } else if (nativeAdListener != null) {
                nativeAdListener.a.onNativeAdLoaded(new tr());
            }
        });
    }
}
