/*
 * Declares no methods, so implementing it only adds a type that other code can check for or
 * accept.
 */
package app.ads.client;

public interface CallbackMarker {
}
