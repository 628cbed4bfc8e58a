package l4;

import android.content.Context;

import app.ads.client.yo;

/** Stand-in for the Google Mobile Ads client's ad-loader-builder creator. */
public class h_2 {

    public final String adUnitId;

    public h_2(Object broker, Context context, String adUnitId, yo adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Creates the loader builder (an e0_2). */
    public Object d(Context context, boolean unused) {
        return new e0_2(adUnitId);
    }
}
