package z3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * Stand-in for Remote Config's fetch: the values come from the properties file
 * named by the system property "remoteconfig" (none: no values); an unreadable file fails the fetch.
 */
public class g_2 implements Continuation<ConfigCacheClient, Task<ConfigCacheClient>> {

    public final ConfigFetchHandler handler;

    public g_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, HashMap headers) {
        this.handler = handler;
    }

    @Override
    public Task<ConfigCacheClient> then(Task<ConfigCacheClient> cached) throws Exception {
        String file = System.getProperty("remoteconfig");
        handler.e.values.clear();
        if (file != null && !file.isEmpty()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
            for (String key : properties.stringPropertyNames()) {
                handler.e.values.put(key, properties.getProperty(key));
            }
        }
        return Tasks.forResult(handler.e);
    }
}
