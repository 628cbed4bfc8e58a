/*
 * Bundles an event dispatcher, a response, a configuration and a state monitor into one immutable
 * AdEventHandler, storing each reference as given without checks.
 */
package app.ads.client;

public final class AdEventHandlerImpl implements AdEventHandler {
    public final AdEventDispatcher primary;
    public final AdResponse secondary;
    public final AdConfiguration tertiary;
    public final AdStateMonitor quaternary;

    public AdEventHandlerImpl(AdEventDispatcher primary,
               AdResponse secondary,
               AdConfiguration tertiary,
               AdStateMonitor quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
