package a4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

/** Stand-in for Remote Config's fetch-result step: drops the fetch response. */
public class k_2 {

    public static final SuccessContinuation<ConfigCacheClient, Void> p = response -> Tasks.forResult(null);
}
