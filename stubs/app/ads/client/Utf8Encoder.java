// Stand-in for pieces of the ads client library: protobuf's UTF-8 encoder. An unpaired surrogate throws
// EncodingException; running out of room throws ArrayIndexOutOfBoundsException.
package app.ads.client;

public final class Utf8Encoder {
    /** Encodes value into bytes[offset, offset + length) and returns the index after the last byte. */
    public static int encode(String value, byte[] bytes, int offset, int length) {
        int end = offset + length;
        int j = offset;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            int codePoint = codePoint(value, i);
            int n = size(codePoint);
            if (end - j < n) {
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
            if (n == 1) {
                bytes[j++] = (byte) codePoint;
                continue;
            }
            // Lead byte 110xxxxx, 1110xxxx or 11110xxx, then 10xxxxxx for each 6 lower bits.
            bytes[j++] = (byte) ((0xF00 >> n) | (codePoint >> (6 * (n - 1))));
            for (int k = n - 2; k >= 0; k--) {
                bytes[j++] = (byte) (0x80 | ((codePoint >> (6 * k)) & 0x3F));
            }
            if (n == 4) {
                i++;
            }
        }
        return j;
    }

    public static int encodedLength(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            int n = size(codePoint(value, i));
            length += n;
            if (n == 4) {
                i++;
            }
        }
        return length;
    }

    private static int codePoint(String value, int i) {
        char c = value.charAt(i);
        if (!Character.isSurrogate(c)) {
            return c;
        }
        if (Character.isHighSurrogate(c) && i + 1 < value.length() && Character.isLowSurrogate(value.charAt(i + 1))) {
            return Character.toCodePoint(c, value.charAt(i + 1));
        }
        throw new EncodingException(i, value.length());
    }

    private static int size(int codePoint) {
        return codePoint < 0x80 ? 1 : codePoint < 0x800 ? 2 : codePoint < 0x10000 ? 3 : 4;
    }
}
