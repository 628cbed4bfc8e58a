// Stand-in for pieces of the ads client library: an executor that answers with futures.
package app.ads.client;

public interface FutureExecutor {
    ResultFuture submit(Object task);
}
