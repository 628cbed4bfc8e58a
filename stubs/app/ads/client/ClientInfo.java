// Stand-in for pieces of the ads client library: the client's version info.
package app.ads.client;

public class ClientInfo {
    public int versionCode;
}
