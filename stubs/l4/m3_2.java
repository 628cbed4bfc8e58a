package l4;

/** Stand-in for the Google Mobile Ads client's AdListener wrapper. */
public class m3_2 {

    public final com.google.android.gms.ads.AdListener a;

    public m3_2(com.google.android.gms.ads.AdListener listener) {
        a = listener;
    }
}
