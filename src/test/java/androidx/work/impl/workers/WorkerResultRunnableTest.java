/*
 * Checks the two paths of WorkerResultRunnable on a ConstraintTrackingWorker. With
 * mAreConstraintsUnmet set, running it puts retry into the worker's mFuture. Otherwise mFuture
 * follows the delegate future it was given and takes the result the delegate gets later.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkerResultRunnableTest {

  private ConstraintTrackingWorker worker() {
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
        new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
    return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), params);
  }

  @Test
  public void unmetConstraintsRetryElseTheDelegateFutureIsHandedOn() throws Exception {
    ConstraintTrackingWorker unmet = worker();
    unmet.mAreConstraintsUnmet = true;
    new WorkerResultRunnable(unmet, SettableFuture.create()).run();
    assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());

    ConstraintTrackingWorker met = worker();
    SettableFuture<ListenableWorker.Result> delegate = SettableFuture.create();
    new WorkerResultRunnable(met, delegate).run();
    // The delegate is completed only after run returns, so the assertion shows that mFuture is
    // linked to the delegate rather than read from it once.
    delegate.set(ListenableWorker.Result.success());
    assertEquals(ListenableWorker.Result.success(), met.mFuture.get());
  }
}
