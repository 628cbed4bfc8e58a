// Stand-in for pieces of the ads client library: the protobuf output stream base (CodedOutputStream's role).
package app.ads.client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class ProtoWriter {
    /** No Unsafe in this build: writers take the plain array path. */
    public static boolean unsafeArrayAccess = false;

    /** The writer that message schemas write through. */
    public final ProtoWriter wrapper;

    public ProtoWriter(Object unused) {
        this.wrapper = this;
    }

    /** Bytes of the varint of an unsigned 32-bit value: 1 up to 0x7f, ..., 5 for the top bits. */
    public static int computeVarintSize(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    /** A string that is not valid UTF-16 is written as Java's lossy UTF-8 bytes of it. */
    public final void onEncodingError(String value, EncodingException e) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeUInt32NoTag(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeBytes(byte[] value, int offset, int length) throws IOException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage message) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeMessageField(int fieldNumber, MessageType message, MessageSchema schema) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;
}
