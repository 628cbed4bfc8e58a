// Stand-in for pieces of the ads client library: the schema that writes a message.
package app.ads.client;

public interface MessageSchema {
    void writeTo(MessageType message, ProtoWriter writer) throws java.io.IOException;
}
