// Stand-in for pieces of the ads client library: the receiver of dialog events.
package app.ads.client;

public class DialogEventSink {
}
