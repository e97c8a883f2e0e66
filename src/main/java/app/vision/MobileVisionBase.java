/*
 * Base for detectors that share a ModelTaskRunner. Construction increments the runner's reference
 * count and queues a no-op task to run after the model loads, so a preload failure gets logged
 * through ModelPreloadHandler. close, which also runs on ON_DESTROY, cancels that pending work and
 * queues a CloseTask on the runner's task queue through the same executor. An atomic flag lets the
 * closing steps run only once per instance.
 */
package app.vision;

import app.compat2.CloseTask;
import app.multi.Preconditions;

import logging.PhoneNumberAction;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleListener;
import lifecycle.OnLifecycle;

import model.ModelTaskRunner;

public abstract class MobileVisionBase implements Closeable, LifecycleListener {
   public static final PhoneNumberAction LOGGER = new PhoneNumberAction("MobileVisionBase", "");
   public final ModelTaskRunner detector;
   public final CancellationTokenSource cancellationTokenSource;
   public final Executor executor;
   /**
    * Flips from false to true on the first close; any later close sees true and does nothing.
    */
   public final AtomicBoolean closed = new AtomicBoolean(false);

   public MobileVisionBase(ModelTaskRunner detector, Executor executor) {
      this.detector = detector;
      this.cancellationTokenSource = new CancellationTokenSource();
      this.executor = executor;
      // Each instance holds one reference on the shared runner; close checks that the count is
      // still positive.
      detector.refCount.incrementAndGet();

      // The no-op callable only makes the runner wait for the model load. Its result is ignored,
      // failures go to the shared failure listener for logging, and the token lets close cancel
      // the task.
      detector.runAfterLoad(executor, NoOpCallable.INSTANCE, cancellationTokenSource.getToken())
         .addOnFailureListener(ModelPreloadHandler.FAILURE_LISTENER);
   }

   @OnLifecycle(LifecycleEvent.ON_DESTROY)
   @Override
   public synchronized void close() {
      // if it hasn't already been closed, close it, otherwise do nothing
      if (!closed.getAndSet(true)) {
         cancellationTokenSource.cancel();
         ModelTaskRunner detector = this.detector;
         Executor executor = this.executor;
         // Fails if the runner's reference count has already dropped to zero.
         Preconditions.checkState(detector.refCount.get() > 0);
         final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
         // The close work is handed to the runner's queue on this instance's executor instead of
         // running inline.
         detector.taskQueue.submit(new CloseTask(24, detector, taskCompletionSource), executor);
         taskCompletionSource.getTask();
      }
   }
}
