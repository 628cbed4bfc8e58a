package app.ads.client;

/** Stand-in for a Google Mobile Ads client flag: c.k() reads it, off. */
public class mh {

    public static final mh c = new mh();

    public Object k() {
        return Boolean.FALSE;
    }
}
