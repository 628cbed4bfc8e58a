// Stand-in for pieces of the ads client library: the client's own ad request type.
package app.ads.client;

public class AdRequest {
}
