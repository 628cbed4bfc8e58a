package app.ads.client;

/** Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (obfuscated ur); a is the listener. */
public class ur {

    public final s4.b_2.c_2 a;

    public ur(s4.b_2.c_2 listener) {
        a = listener;
    }
}
