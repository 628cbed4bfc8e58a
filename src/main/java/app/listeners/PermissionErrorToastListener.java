/*
 * Dexter permission request error handler that tells the user something went wrong with a short
 * toast built on the main activity's application context.
 */
package app.listeners;

import android.widget.Toast;

import com.lanbetec.iosgallery.activity.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorToastListener implements PermissionRequestErrorListener {
    public final MainActivity activity;
    public final int mode;

    public PermissionErrorToastListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Case 0 and the default show the same toast, so every mode value gives the same result.
        switch (this.mode) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                return;
        }

    }
}
