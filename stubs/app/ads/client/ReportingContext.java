// Stand-in for pieces of the ads client library: the context dialog events are reported in.
package app.ads.client;

public class ReportingContext {
}
