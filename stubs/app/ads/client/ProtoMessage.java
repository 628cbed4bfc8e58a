// Stand-in for pieces of the ads client library: a protobuf message that writes itself.
package app.ads.client;

public interface ProtoMessage {
    int size();

    void writeTo(ProtoWriter writer) throws java.io.IOException;
}
