package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs one step for the given worker while holding the lock on worker.t, so the check of worker.u
 * and the call it picks happen as one unit.
 */
public class WorkerResultRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final f7.a_2 callback;

    public WorkerResultRunnable(
            ConstraintTrackingWorker worker,
            f7.a_2 callback) {
        this.worker = worker;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (worker.t) {
            if (worker.u) {
                worker.b();
            } else {
                worker.v.m(callback);
            }
        }
    }
}
