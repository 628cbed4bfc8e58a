package r5;

import com.google.android.ump.FormError;

/** Stand-in for UMP's internal error: a() gives the FormError. */
public class o0_2 {

    public final int code;
    public final String message;

    public o0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
