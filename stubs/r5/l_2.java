package r5;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.ump.ConsentForm;

/**
 * Stand-in for UMP's ConsentForm implementation, whose show() its caller inlines:
 * g is a plain view with a message and a button; the button closes the dialog f, keeps the status
 * as obtained (3) and calls the dismissed listener j.
 */
public class l_2 implements ConsentForm {

    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> j = new AtomicReference<>();
    public final AtomicReference<j_2> k = new AtomicReference<>();

    public l_2(Context context) {
        a = (Application) context.getApplicationContext();
        g = new FormView(context);
    }

    public void dismiss() {
        f.dismiss();
        a.unregisterActivityLifecycleCallbacks(k.getAndSet(null));
        new p0_2(a).a.b.edit().putInt("consent_status", 3).apply();
        ConsentForm.OnConsentFormDismissedListener listener = j.getAndSet(null);
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    /** The activity the form is shown over. */
    public static class Host {

        public Activity a;
    }

    /** The form's page. */
    public class FormView extends LinearLayout {

        public FormView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            TextView message = new TextView(context);
            message.setText("This app asks for your consent to personalise ads.");
            addView(message);
            Button button = new Button(context);
            button.setText("Consent");
            button.setOnClickListener(v -> dismiss());
            addView(button);
        }

        /** A message from the page (e.g. "UMP_messagePresented"); nothing to do here. */
        public void a(String name, String value) {
        }
    }
}
