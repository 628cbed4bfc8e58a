package l4;

import android.os.RemoteException;

import app.ads.client.ix;

/** Stand-in for the Google Mobile Ads client's load task (obfuscated l4.j2_2): loads the request. */
public class j2_2 implements Runnable {

    public final e4.d_2 loader;
    public final i2_2 request;

    public j2_2(e4.d_2 loader, i2_2 request) {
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
