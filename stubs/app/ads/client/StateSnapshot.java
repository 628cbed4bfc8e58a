// Stand-in for pieces of the ads client library: a snapshot of a state and its detail.
package app.ads.client;

public class StateSnapshot {
    public Object detail;
    public Object state;
}
