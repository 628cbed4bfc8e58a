// Stand-in for pieces of the ads client library: reads an object wrapper as the last value of a parcel.
package client;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelUtils {
    /** Reads the wrapper from in; rest must then be fully read. */
    public static IObjectWrapper readObjectWrapper(Parcel in, Parcel rest) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
        if (rest.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + rest.dataAvail());
        }
        return wrapper;
    }
}
