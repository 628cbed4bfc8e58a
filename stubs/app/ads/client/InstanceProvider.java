// Stand-in for pieces of the ads client library: a provider of instances.
package app.ads.client;

public interface InstanceProvider {
    Object get();
}
