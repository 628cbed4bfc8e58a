/*
 * Handles a dialog's cancel event by clearing the dialog's tracked state, reporting a dismiss
 * action and then notifying an optional callback. The two branches differ only in the event name
 * handed to DialogReporter, which is chosen by the variant set at construction.
 */
package app.ads.client;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int variant;
    public final DialogTracker tracker;
    public final String dialogId;
    public final Activity activity;
    public final DialogEventSink listener;
    public final ReportingContext reportingContext;
    public final m4.DialogCallback callback;

    public DialogCancelListener(DialogTracker tracker, String dialogId, Activity activity, DialogEventSink listener, ReportingContext reportingContext, m4.DialogCallback callback, int variant) {
        this.variant = variant;
        this.tracker = tracker;
        this.dialogId = dialogId;
        this.activity = activity;
        this.listener = listener;
        this.reportingContext = reportingContext;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Any nonzero variant reports under dialog_click and variant 0 reports under rtsdc; both
        // send a map with dialog_action set to dismiss.
        if (this.variant != 0) {
            DialogTracker tracker = this.tracker;
            String dialogId = this.dialogId;
            Activity activity = this.activity;
            DialogEventSink listener = this.listener;
            ReportingContext reportingContext = this.reportingContext;
            m4.DialogCallback callback = this.callback;
            // Clearing first means the report runs against a tracker that no longer holds this
            // dialog id.
            tracker.clear(dialogId);
            HashMap hashMap = new HashMap();
            hashMap.put("dialog_action", "dismiss");
            DialogReporter.report(activity, listener, reportingContext, tracker, dialogId, "dialog_click", hashMap);
            // The callback is optional; when it is null the cancel is still reported, but no
            // dismissal is signalled.
            if (callback != null) {
                callback.onDismissed();
                return;
            }
        } else {
            DialogTracker tracker = this.tracker;
            String dialogId = this.dialogId;
            Activity activity = this.activity;
            DialogEventSink listener = this.listener;
            ReportingContext reportingContext = this.reportingContext;
            m4.DialogCallback callback = this.callback;
            tracker.clear(dialogId);
            HashMap hashMap = new HashMap();
            hashMap.put("dialog_action", "dismiss");
            DialogReporter.report(activity, listener, reportingContext, tracker, dialogId, "rtsdc", hashMap);
            if (callback != null) {
                callback.onDismissed();
                return;
            }
        }
    }
}
