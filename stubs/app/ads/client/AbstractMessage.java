// Stand-in for pieces of the ads client library: the base of protobuf messages, sized through a schema.
package app.ads.client;

public abstract class AbstractMessage implements MessageType {
    public abstract int serializedSize(MessageSchema schema);
}
