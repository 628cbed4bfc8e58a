// Stand-in for pieces of the ads client library: the parcel of an ad error.
package client;

public class AdErrorParcel {
}
