/*
 * Dismisses the form's dialog when the activity it watches is destroyed; the other lifecycle
 * callbacks do nothing.
 */
package r5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for UMP's form lifecycle watcher: closes the form when its activity goes. */
public class j_2 implements Application.ActivityLifecycleCallbacks {

    public final l_2 form;
    public final Activity activity;

    public j_2(l_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity && form.f != null) {
            form.f.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
