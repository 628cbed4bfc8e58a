package r5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for UMP's consent client: c is its executor, on the main looper. */
public class s0_2 {

    public final p0_2.Store a;
    public final Executor c = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    public s0_2(p0_2.Store store) {
        a = store;
    }
}
