// Stand-in for pieces of the ads client library: the protobuf new-instance schema.
package app.ads.client;

public class InstanceSchema {
}
