// Stand-in for pieces of the ads client library: an ad session's context and counters.
package app.ads.client;

import android.content.Context;

public class AdSessionContext {
    public Context context;
    public Object networkSource;
    public SessionCounters counters = new SessionCounters();
    public int requestType;
    public boolean stopped;

    public boolean isStopped() {
        return stopped;
    }

    public static int toFlag(boolean on) {
        return on ? 1 : 0;
    }
}
