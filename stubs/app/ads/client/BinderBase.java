// Stand-in for pieces of the ads client library: the binder stub base. A call checks the interface token
// and goes to dispatchTransaction.
package app.ads.client;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderBase extends Binder {
    private final String descriptor;

    public BinderBase(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
