/*
 * Shared static executors for general work and for strictly sequential work.
 */
package app.ads.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

    /**
     * The SynchronousQueue holds no tasks, so each submit goes to an idle thread or starts a new
     * one; threads beyond the first two exit after ten idle seconds.
     */
    public static final ThreadPoolExecutor defaultPool = new ThreadPoolExecutor(
            2, Integer.MAX_VALUE,
            10L, TimeUnit.SECONDS,
            new SynchronousQueue(),
            new NamedThreadFactory("ClientDefault")
    );

    public static final ExecutorService singlePool = Executors.newSingleThreadExecutor(
            new NamedThreadFactory("ClientSingle")
    );
}
