// Stand-in for pieces of the ads client library: the request handler built from its collaborators.
package app.ads.client;

import android.content.Context;

import java.util.concurrent.Executor;

public class RequestHandler {
    public RequestHandler(ClientComponent component, Context context, Executor executor, SignalCollector collector, RequestConfig config, TaskScheduler scheduler) {
    }
}
