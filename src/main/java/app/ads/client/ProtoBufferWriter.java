/*
 * Encodes protobuf fields into a fixed byte buffer and passes full buffers on to an OutputStream.
 * Most field writers first call requireSpace for the worst case of what they write, flushing when
 * too little room is left, and then use writeVarint32, writeVarint64 and the little-endian
 * helpers, which do no bounds checks and assume that room exists. position is the next free index
 * in buffer, while totalWritten counts every byte accepted since construction and is not reset by
 * a flush. Bytes reach out only when the buffer fills or flushBuffer is called, so the caller must
 * flush at the end.
 */
package app.ads.client;

import java.io.IOException;
import java.io.OutputStream;

public final class ProtoBufferWriter extends ProtoWriter {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public int totalWritten;
    public final OutputStream out;

    public ProtoBufferWriter(OutputStream outputStream, int bufferSize) {
        super(null);
        // A negative size is rejected; any size below 20 is raised to 20, since the largest single
        // requireSpace reservation is 20 bytes and must fit after a flush.
        if (bufferSize < 0) {
            throw new IllegalArgumentException("bufferSize must be >= 0");
        }
        int max = Math.max(bufferSize, 20);
        this.buffer = new byte[max];
        this.limit = max;
        this.out = outputStream;
    }

    /**
     * Writes the 8 bytes lowest first with no bounds check; callers reserve 8 bytes beforehand.
     * For 0x0102030405060708 the bytes are 08 07 06 05 04 03 02 01.
     */
    public final void writeLittleEndian64(long value) {
        byte[] bufferArray = this.buffer;
        int i = this.position;
        int i2 = i + 1;
        this.position = i2;
        bufferArray[i] = (byte) ((value) & 255);
        int i3 = i2 + 1;
        this.position = i3;
        bufferArray[i2] = (byte) ((value >> 8) & 255);
        int i4 = i3 + 1;
        this.position = i4;
        bufferArray[i3] = (byte) ((value >> 16) & 255);
        int i5 = i4 + 1;
        this.position = i5;
        bufferArray[i4] = (byte) ((value >> 24) & 255);
        int i6 = i5 + 1;
        this.position = i6;
        bufferArray[i5] = (byte) (((int) (value >> 32)) & 255);
        int i7 = i6 + 1;
        this.position = i7;
        bufferArray[i6] = (byte) (((int) (value >> 40)) & 255);
        int i8 = i7 + 1;
        this.position = i8;
        bufferArray[i7] = (byte) (((int) (value >> 48)) & 255);
        this.position = i8 + 1;
        bufferArray[i8] = (byte) (((int) (value >> 56)) & 255);
        this.totalWritten += 8;
    }

    /**
     * Emits 7 bits per byte, low group first, with the high bit set on every byte but the last.
     * For 300 that gives 0xAC then 0x02; a negative int shifts unsigned and takes 5 bytes.
     */
    public final void writeVarint32(int value) {
        // Both branches write the same bytes; the UnsafeUtil branch adds the byte count to
        // totalWritten once at the end instead of per byte.
        if (ProtoWriter.unsafeArrayAccess) {
            long start = this.position;
            while ((value & -128) != 0) {
                com.google.android.gms.internal.ads.UnsafeUtil.putByte(this.buffer, this.position++, (byte) ((value & 127) | 128));
                value >>>= 7;
            }
            com.google.android.gms.internal.ads.UnsafeUtil.putByte(this.buffer, this.position++, (byte) value);
            long written = this.position - start;
            this.totalWritten += (int) written;
            return;
        }
        while ((value & -128) != 0) {
            this.buffer[this.position++] = (byte) ((value & 127) | 128);
            this.totalWritten++;
            value >>>= 7;
        }
        this.buffer[this.position++] = (byte) value;
        this.totalWritten += 1;
    }

    /**
     * Same scheme as writeVarint32 over 64 bits, so a negative long takes 10 bytes.
     */
    public final void writeVarint64(long value) {
        if (ProtoWriter.unsafeArrayAccess) {
            long start = this.position;
            while ((value & -128) != 0) {
                com.google.android.gms.internal.ads.UnsafeUtil.putByte(this.buffer, this.position++, (byte) ((((int) value) & 127) | 128));
                value >>>= 7;
            }
            com.google.android.gms.internal.ads.UnsafeUtil.putByte(this.buffer, this.position++, (byte) value);
            long written = this.position - start;
            this.totalWritten += (int) written;
        } else {
            while ((value & -128) != 0) {
                this.buffer[this.position++] = (byte) ((((int) value) & 127) | 128);
                this.totalWritten++;
                value >>>= 7;
            }
            this.buffer[this.position++] = (byte) value;
            this.totalWritten += 1;
        }
    }

    /**
     * Flushes only when the buffer is exactly full, so position never passes limit here.
     */
    @Override
    public final void writeByte(byte value) throws IOException {
        if (this.position == this.limit) {
            flushBuffer();
        }
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = value;
        this.totalWritten++;
    }

    /**
     * Reserves 11 bytes, then writes a tag with wire type 0 and a single 0 or 1 byte directly into
     * the buffer.
     */
    @Override
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        requireSpace(11);
        writeVarint32((fieldNumber << 3) | 0);
        this.buffer[this.position] = (byte) (value ? 1 : 0);
        this.position++;
        this.totalWritten++;
    }

    /**
     * Negative values are sign-extended to 64 bits and written as a 10-byte varint, so -1 becomes
     * ten bytes; non-negative values take at most 5.
     */
    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            requireSpace(5);
            writeVarint32(value);
            return;
        }
        writeUInt64NoTag(value);
    }

    @Override
    public final void writeString(int fieldNumber, String value) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | 2);
        try {
            // Each UTF-16 char encodes to at most 3 UTF-8 bytes, so three times the length bounds
            // the payload and sizes its length prefix.
            int maxLength = value.length() * 3;
            int lengthPrefixSize = ProtoWriter.computeVarintSize(maxLength);
            int totalSize = lengthPrefixSize + maxLength;
            // When the worst case fits in an empty buffer, flush if needed and encode straight
            // into it; otherwise encode into a separate array and copy that through writeRawBytes.
            if (totalSize <= this.limit) {
                if (totalSize > this.limit - this.position) {
                    flushBuffer();
                }
                int actualLengthVarInt = ProtoWriter.computeVarintSize(value.length());
                int originalPosition = this.position;
                int bytesWritten = 0;
                try {
                    // The real byte count lies between the char count and maxLength, so when both
                    // give the same varint size the prefix size is known before encoding; for
                    // "abc" both are 1 byte. Otherwise the exact encoded length is computed first.
                    if (actualLengthVarInt == lengthPrefixSize) {
                        // encode in place after the length prefix, then go back and write the length
                        this.position = originalPosition + actualLengthVarInt;
                        int endPosition = Utf8Encoder.encode(value, this.buffer, this.position, this.limit - this.position);
                        this.position = originalPosition;
                        bytesWritten = (endPosition - originalPosition) - actualLengthVarInt;
                        writeVarint32(bytesWritten);
                        this.position = endPosition;
                    } else {
                        int encodedLength2 = Utf8Encoder.encodedLength(value);
                        writeVarint32(encodedLength2);
                        this.position = Utf8Encoder.encode(value, this.buffer, this.position, encodedLength2);
                        bytesWritten = encodedLength2;
                    }
                    this.totalWritten += bytesWritten;
                } catch (EncodingException e) {
                    // On an encoding failure, position goes back to where the length prefix began
                    // before the exception is rethrown to the outer handler.
                    this.totalWritten -= this.position - originalPosition;
                    this.position = originalPosition;
                    throw e;
                } catch (ArrayIndexOutOfBoundsException e2) {
                    // Writing past the array end is rethrown as BufferOverflowException wrapping
                    // the original exception.
                    throw new BufferOverflowException(e2);
                }
            } else {
                byte[] tempBuffer = new byte[maxLength];
                int actualLength = Utf8Encoder.encode(value, tempBuffer, 0, maxLength);
                writeUInt32NoTag(actualLength);
                writeRawBytes(tempBuffer, 0, actualLength);
            }
        } catch (EncodingException e3) {
            // Encoding failures from either branch end here and go to onEncodingError with the
            // original string.
            onEncodingError(value, e3);
        }
    }

    public final void writeLittleEndian32(int value) {
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = (byte) (value & 255);
        byte[] bArr2 = this.buffer;
        int i2 = this.position;
        this.position = i2 + 1;
        bArr2[i2] = (byte) ((value >> 8) & 255);
        byte[] bArr3 = this.buffer;
        int i3 = this.position;
        this.position = i3 + 1;
        bArr3[i3] = (byte) ((value >> 16) & 255);
        byte[] bArr4 = this.buffer;
        int i4 = this.position;
        this.position = i4 + 1;
        bArr4[i4] = (byte) ((value >> 24) & 255);
        this.totalWritten += 4;
    }

    /**
     * Copies into the buffer when it fits; otherwise fills the buffer, flushes it, and keeps the
     * rest in the buffer if that fits, else writes it straight to out. With limit 20, position 15
     * and 30 bytes: 5 are copied, 20 flushed, 25 go directly to out, and totalWritten grows by 30.
     */
    public final void writeRawBytes(byte[] bytes, int offset, int length) throws IOException {
        int remaining = this.limit - this.position;
        if (remaining >= length) {
            System.arraycopy(bytes, offset, this.buffer, this.position, length);
            this.position += length;
        } else {
            System.arraycopy(bytes, offset, this.buffer, this.position, remaining);
            int remainingOffset = offset + remaining;
            this.position = this.limit;
            this.totalWritten += remaining;
            flushBuffer();
            int newLength = length - remaining;
            if (newLength <= this.limit) {
                System.arraycopy(bytes, remainingOffset, this.buffer, 0, newLength);
                this.position = newLength;
            } else {
                this.out.write(bytes, remainingOffset, newLength);
            }
            length = newLength;
        }
        this.totalWritten += length;
    }

    @Override
    public final void writeBytes(byte[] value, int offset, int length) throws IOException {
        writeRawBytes(value, offset, length);
    }

    /**
     * The tag with wire type 2 and the message size precede the message bytes, so size must match
     * what writeTo then writes.
     */
    @Override
    public final void writeMessage(int fieldNumber, ProtoMessage message) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeUInt32NoTag(message.size());
        message.writeTo(this);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        requireSpace(14);
        writeVarint32((fieldNumber << 3) | 5);
        writeLittleEndian32(value);
    }

    @Override
    public final void writeFixed32NoTag(int value) throws IOException {
        requireSpace(4);
        writeLittleEndian32(value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        requireSpace(18);
        writeVarint32((fieldNumber << 3) | 1);
        writeLittleEndian64(value);
    }

    @Override
    public final void writeFixed64NoTag(long value) throws IOException {
        requireSpace(8);
        writeLittleEndian64(value);
    }

    /**
     * The tag uses wire type 0; negative values go through writeVarint64 and take 10 bytes, which
     * together with the tag fits the 20 reserved bytes.
     */
    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        requireSpace(20);
        writeVarint32(fieldNumber << 3);
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64((long) value);
        }
    }

    @Override
    public final void writeMessageField(int fieldNumber, MessageType message, MessageSchema messageType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | 2);
        writeUInt32NoTag(((AbstractMessage) message).serializedSize(messageType));
        messageType.writeTo(message, wrapper);
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        requireSpace(20);
        writeVarint32(fieldNumber << 3);
        writeVarint32(value);
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        requireSpace(5);
        writeVarint32(value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        requireSpace(20);
        writeVarint32(fieldNumber << 3);
        writeVarint64(value);
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        requireSpace(10);
        writeVarint64(value);
    }

    /**
     * Sends the buffered bytes and rewinds position; totalWritten is left as is because it already
     * counted them.
     */
    public final void flushBuffer() throws IOException {
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    /**
     * Flushes only when fewer than requiredSpace bytes remain; it cannot make room for more than
     * limit bytes.
     */
    public final void requireSpace(int requiredSpace) throws IOException {
        if (this.limit - this.position < requiredSpace) {
            flushBuffer();
        }
    }
}
