/*
 * Signal provider of type 20 whose fetch submits the shared empty signal task to the executor,
 * yielding a new future on every call.
 */
package app.ads.client;

public final class StaticSignalProvider implements SignalProvider {
    public final FutureExecutor executor;

    public StaticSignalProvider(FutureExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final int getType() {
        return 20;
    }

    @Override
    public final ResultFuture fetch() {
        return this.executor.submit(EmptySignalTask.INSTANCE);
    }
}
