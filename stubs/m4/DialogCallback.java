// Stand-in for pieces of the ads client library: the callback told when a dialog is dismissed.
package m4;

public interface DialogCallback {
    void onDismissed();
}
