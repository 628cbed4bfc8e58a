// Stand-in for pieces of the ads client library: a listener for state changes.
package app.ads.client;

public interface StateListener {
    void onDetailChanged(Object detail);

    void onStateChanged(Object state);
}
