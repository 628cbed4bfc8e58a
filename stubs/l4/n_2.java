package l4;

/** Stand-in for the Google Mobile Ads client's singleton holding its API broker b. */
public class n_2 {

    public static final n_2 f = new n_2();

    public final Object b = new Object();
}
