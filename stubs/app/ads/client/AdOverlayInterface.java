// Stand-in for pieces of the ads client library: the ad overlay binder interface.
package app.ads.client;

import android.content.Intent;
import android.os.Bundle;

public interface AdOverlayInterface {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void attachView(k5.WrappedObject view);

    void onCreate(Bundle bundle);

    void onBackPressed();

    void onSaveInstanceState(Bundle bundle);

    void onDestroy();

    void onPause();

    void onRestart();

    void onResume();

    void onConfigurationUpdated();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onStop();

    void onHidden();

    boolean allowsBackNavigation();
}
