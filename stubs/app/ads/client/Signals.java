// Stand-in for pieces of the ads client library: the signals part of a request key.
package app.ads.client;

public class Signals {
}
