// Stand-in for pieces of the ads client library: the protobuf parse exception.
package app.ads.client;

public class ProtoException extends java.io.IOException {
    public ProtoException(String message) {
        super(message);
    }
}
