package r5;

import e7.d_2;

/** Stand-in for UMP's internal error (obfuscated r5.o0_2): a() gives the FormError. */
public class o0_2 {

    public final int code;
    public final String message;

    public o0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public d_2 a() {
        return new d_2(code, message);
    }
}
