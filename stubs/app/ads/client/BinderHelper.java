// Stand-in for pieces of the ads client library: the parcel helpers of its binder code.
package app.ads.client;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BinderHelper {
    public static final ClassLoader classLoader = BinderHelper.class.getClassLoader();

    public static void writeInterface(Parcel parcel, IObjectWrapper object) {
        writeStrongInterface(parcel, object);
    }

    /** A null parcelable is written as 0; otherwise 1 and the parcelable follow. */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}
