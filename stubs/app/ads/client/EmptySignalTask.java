// Stand-in for pieces of the ads client library: the shared task that yields an empty signal.
package app.ads.client;

public final class EmptySignalTask {
    public static final EmptySignalTask INSTANCE = new EmptySignalTask();
}
