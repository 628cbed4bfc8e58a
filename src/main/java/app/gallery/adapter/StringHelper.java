/*
 * Builds a StringBuilder that starts with a number followed by text, so (2, " ") gives "2 ", ready
 * for the caller to append to.
 */
package app.gallery.adapter;

public final class StringHelper {
    public static StringBuilder appendPair(int number, String text) {
        return new StringBuilder().append(number).append(text);
    }
}
