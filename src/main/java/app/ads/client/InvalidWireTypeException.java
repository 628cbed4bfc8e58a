/*
 * Protocol exception with a fixed message for a tag with an invalid wire type.
 */
package app.ads.client;

public final class InvalidWireTypeException extends ProtoException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
