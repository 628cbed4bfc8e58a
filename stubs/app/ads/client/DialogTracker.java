// Stand-in for pieces of the ads client library: the tracker of open dialogs; nothing is tracked in this build.
package app.ads.client;

public class DialogTracker {
    public void clear(String dialogId) {
    }
}
