// Stand-in for pieces of the ads client library: the null-safe equality helper.
package app.ads.client;

public final class ObjectUtil {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
