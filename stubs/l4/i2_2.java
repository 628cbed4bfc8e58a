package l4;

/** Stand-in for the Google Mobile Ads client's built request. */
public class i2_2 {

    public final h2_2 a;

    public i2_2(h2_2 params) {
        a = params;
    }
}
