// Stand-in for pieces of the ads client library: a protobuf message type.
package app.ads.client;

public interface MessageType {
}
