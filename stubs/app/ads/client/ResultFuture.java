// Stand-in for pieces of the ads client library: the future a signal fetch returns.
package app.ads.client;

public interface ResultFuture {
}
