package e7;

/** Stand-in for UMP's FormError (obfuscated e7.d_2): an error code and message. */
public class d_2 {

    public final int code;
    public final String message;

    public d_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
