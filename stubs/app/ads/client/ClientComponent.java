// Stand-in for pieces of the ads client library: the client component a request handler uses.
package app.ads.client;

public class ClientComponent {
}
