package l4;

import android.os.RemoteException;

/** Stand-in for the Google Mobile Ads client's ad loader binder: C1(request) loads an ad. */
public interface IAdLoader {

    void C1(i2_2 request) throws RemoteException;
}
