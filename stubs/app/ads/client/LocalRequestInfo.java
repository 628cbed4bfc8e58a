// Stand-in for pieces of the ads client library: the request part a request key is built from.
package app.ads.client;

public class LocalRequestInfo extends RequestInfo {
}
