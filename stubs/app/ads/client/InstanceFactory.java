// Stand-in for pieces of the ads client library: a factory of instances.
package app.ads.client;

public interface InstanceFactory {
    Object get();
}
