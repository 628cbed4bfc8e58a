package l4;

import android.os.RemoteException;

import app.ads.client.ix;

/** Stand-in for the Google Mobile Ads client's load task: loads the request. */
public class j2_2 implements Runnable {

    public final com.google.android.gms.ads.AdLoader loader;
    public final i2_2 request;

    public j2_2(com.google.android.gms.ads.AdLoader loader, i2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.C1(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            ix.e("Failed to load ad.", e);
        }
    }
}
