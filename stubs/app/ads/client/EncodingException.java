// Stand-in for pieces of the ads client library: the UTF-8 encoder's unpaired-surrogate exception.
package app.ads.client;

public class EncodingException extends IllegalArgumentException {
    public EncodingException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
