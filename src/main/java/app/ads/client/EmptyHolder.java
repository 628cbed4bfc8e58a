/*
 * Class with no fields or methods; its instances carry no state and differ only by identity.
 */
package app.ads.client;

public final class EmptyHolder {
}
