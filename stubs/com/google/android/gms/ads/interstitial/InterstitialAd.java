package o4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated o4.a_2): a load answers on the main
 * looper with a placeholder ad; show reports shown, then dismissed.
 */
public class a_2 {

    public FullScreenContentCallback callback;

    /** load(activity, adUnitId, request, loadCallback). */
    public static void b(Activity activity, String adUnitId, AdRequest request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (LoadAdError.fails(adUnitId)) {
                loadCallback.a(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    /** setFullScreenContentCallback(callback). */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** show(activity). */
    public void e(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.d();
                callback.c();
            }
            handler.post(() -> {
                if (callback != null) {
                    callback.a();
                }
            });
        });
    }
}
