package l4;

/** Stand-in for the Google Mobile Ads client's flag store: d.c.a(flag) reads a flag. */
public class p_2 {

    public static final p_2 d = new p_2();

    public final Reader c = new Reader();

    public static class Reader {

        /** A flag's value; the stand-in flags are their own values. */
        public Object a(Object flag) {
            return flag;
        }
    }
}
