// Stand-in for pieces of the ads client library: the collector of a session's mediation stats.
package app.ads.client;

public class StatsCollector {
    public final AdSessionContext session;

    public StatsCollector(AdSessionContext session) {
        this.session = session;
    }
}
