/*
 * Builds a new RequestHandler on each get call from six injected providers, resolving every
 * dependency at call time rather than at construction. Five of the providers are asked for
 * instances through get, while the config slot is cast to ConfigFactory and its create method is
 * called.
 */
package app.ads.client;

import android.content.Context;

import java.util.concurrent.Executor;

public final class RequestHandlerFactory implements InstanceFactory {
    public final InstanceProvider componentProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider collectorProvider;
    public final InstanceProvider configFactory;
    public final InstanceProvider schedulerProvider;

    public RequestHandlerFactory(InstanceProvider componentProvider, InstanceProvider contextProvider, InstanceProvider executorProvider, InstanceProvider collectorProvider, InstanceProvider configFactory, InstanceProvider schedulerProvider) {
        this.componentProvider = componentProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.collectorProvider = collectorProvider;
        this.configFactory = configFactory;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final RequestHandler get() {
        ClientComponent component = (ClientComponent) this.componentProvider.get();
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        SignalCollector collector = (SignalCollector) this.collectorProvider.get();
        // The config provider must itself implement ConfigFactory, or this cast throws
        // ClassCastException before any handler is built.
        RequestConfig config = ((ConfigFactory) this.configFactory).create();
        TaskScheduler scheduler = (TaskScheduler) this.schedulerProvider.get();
        // The argument order must match the RequestHandler constructor: component, context,
        // executor, collector, config, scheduler.
        return new RequestHandler(component, context, executor, collector, config, scheduler);
    }
}
