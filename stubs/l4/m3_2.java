package l4;

/** Stand-in for the Google Mobile Ads client's AdListener wrapper (obfuscated l4.m3_2). */
public class m3_2 {

    public final e4.b_2 a;

    public m3_2(e4.b_2 listener) {
        a = listener;
    }
}
