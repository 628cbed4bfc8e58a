// Stand-in for pieces of the ads client library: the dialog event reporter; events are not sent anywhere in this build.
package app.ads.client;

public final class DialogReporter {
    public static void report(android.app.Activity activity, DialogEventSink sink, ReportingContext context, DialogTracker tracker, String dialogId, String eventName, java.util.HashMap params) {
    }
}
