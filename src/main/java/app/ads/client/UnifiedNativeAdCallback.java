/*
 * Binder interface with three callbacks: destroyed, a string message, and a response carrying an
 * AdErrorParcel.
 */
package app.ads.client;

import android.os.IInterface;

import client.AdErrorParcel;

public interface UnifiedNativeAdCallback extends IInterface {
    void onDestroyed();

    void onMessage(String message);

    void onResponse(AdErrorParcel response);
}
