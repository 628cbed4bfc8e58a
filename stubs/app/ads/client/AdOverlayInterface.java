// Stand-in for pieces of the ads client library: the ad overlay binder interface.
package app.ads.client;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdOverlayInterface {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void attachView(IObjectWrapper view);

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
