/*
 * Client-side Binder proxy that forwards overlay lifecycle and input events to a remote object
 * registered under the IAdOverlay interface descriptor. Each method fills a fresh data parcel from
 * obtainData, writes its arguments in a fixed order and sends it with a numeric transaction code.
 * transactVoid discards any result, while transactForReply returns a reply parcel that the method
 * reads and then recycles. The codes and the argument order are the wire contract with the remote
 * side, so changing either breaks the matching call.
 */
package app.ads.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdOverlayProxy extends BaseBinderProxy implements AdOverlayInterface {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeStringArray(strArr);
        data.writeIntArray(iArr);
        transactVoid(15, data);
    }

    @Override
    public final void attachView(IObjectWrapper wrappedObject) {
        Parcel data = obtainData();
        BinderHelper.writeInterface(data, wrappedObject);
        transactVoid(13, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = obtainData();
        BinderHelper.writeParcelable(data, bundle);
        transactVoid(1, data);
    }

    @Override
    public final void onBackPressed() {
        transactVoid(10, obtainData());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainData();
        BinderHelper.writeParcelable(data, bundle);
        // The reply starts with an int flag; a nonzero flag means a bundle follows, and it is read
        // into the caller's own bundle, so remotely saved state lands in the argument rather than
        // in a return value.
        Parcel reply = transactForReply(6, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroy() {
        transactVoid(8, obtainData());
    }

    @Override
    public final void onPause() {
        transactVoid(5, obtainData());
    }

    @Override
    public final void onRestart() {
        transactVoid(2, obtainData());
    }

    @Override
    public final void onResume() {
        transactVoid(4, obtainData());
    }

    @Override
    public final void onConfigurationUpdated() {
        transactVoid(14, obtainData());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeInt(i2);
        BinderHelper.writeParcelable(data, intent);
        transactVoid(12, data);
    }

    @Override
    public final void onStart() {
        transactVoid(3, obtainData());
    }

    @Override
    public final void onStop() {
        transactVoid(7, obtainData());
    }

    @Override
    public final void onHidden() {
        transactVoid(9, obtainData());
    }

    @Override
    public final boolean allowsBackNavigation() {
        Parcel reply = transactForReply(11, obtainData());
        ClassLoader classLoader = BinderHelper.classLoader;
        // The remote answer arrives as an int, and any nonzero value counts as true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
