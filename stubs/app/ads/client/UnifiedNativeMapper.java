// Stand-in for pieces of the ads client library: the unified native ad mapper binder interface.
package app.ads.client;

public interface UnifiedNativeMapper {
}
