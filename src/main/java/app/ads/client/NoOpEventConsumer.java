/*
 * Result consumer that accepts an event listener and does no work with it, whatever variant it was
 * built with.
 */
package app.ads.client;

public final class NoOpEventConsumer implements ResultConsumer {
    /**
     * Selects a branch in accept; values other than 0, 1 and 2 fall to the default branch, which
     * behaves the same way.
     */
    public final int variant;

    public NoOpEventConsumer(AdRequestParams adRequestParams, int variant) {
        this.variant = variant;
    }

    // Every variant only checks that the argument is a listener.
    @Override
    public final void accept(Object object) {
        switch (variant) {
            case 0: {
                AdEventListener adEventListener = (AdEventListener) object;
                return;
            }
            case 1: {
                AdEventListener adEventListener = (AdEventListener) object;
                return;
            }
            case 2: {
                AdEventListener adEventListener = (AdEventListener) object;
                return;
            }
            default: {
                AdEventListener adEventListener = (AdEventListener) object;
                return;
            }
        }
    }
}
