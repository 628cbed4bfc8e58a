// Stand-in for pieces of the ads client library: the protobuf writer's out-of-space exception.
package app.ads.client;

public class BufferOverflowException extends java.io.IOException {
    public BufferOverflowException(Throwable cause) {
        super("Ran out of space writing to the buffer", cause);
    }
}
