/*
 * Pushes one field of a state snapshot to a StateListener: variant 0 sends the state through
 * onStateChanged, and any other variant sends the detail through onDetailChanged. The consumed
 * object must be a StateListener.
 */
package app.ads.client;

public final class StateNotifier implements ResultConsumer {
    public final int variant;
    public final StateSnapshot snapshot;

    public StateNotifier(StateSnapshot snapshot, int variant) {
        this.variant = variant;
        this.snapshot = snapshot;
    }

    @Override
    public final void accept(Object object) {
        if (this.variant != 0) {
            StateSnapshot snapshot = this.snapshot;
            ((StateListener) object).onDetailChanged(snapshot.detail);
            return;
        }
        StateSnapshot snapshot = this.snapshot;
        ((StateListener) object).onStateChanged(snapshot.state);
    }
}
