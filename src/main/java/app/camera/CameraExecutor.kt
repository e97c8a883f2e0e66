/*
 * Builds the camera's execution pieces: a serial executor over the given background executor, and
 * a coroutine scope that takes the app scope's context, adds a new job and dispatches through
 * callback. Callback runs each task straight away on the calling thread and keeps that runnable in
 * threadLocalState only while it runs.
 */
package app.camera

import android.os.Handler
import android.os.Looper
import app.concurrent2.SerialExecutor
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineBuildersKt
import app.scopes.CoroutineContextHolder
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher

public class CameraExecutor(
   public val appScope: CoroutineContextHolder,
   backgroundExecutor: Executor,
   backgroundDispatcher: CoroutineDispatcher
) {
   public final val serialExecutor: SerialExecutor
   public final val threadLocalState: ThreadLocal<Any?>
   public final val callback: Executor
   public final val coroutineScope: CoroutineContextHolder
   init {
      Handler(Looper.getMainLooper())
      this.serialExecutor = SerialExecutor(backgroundExecutor)
      this.threadLocalState = ThreadLocal()
      // Marks the running task in the thread-local state while it runs
      this.callback = Executor { runnable ->
         val state = threadLocalState
         state.set(runnable)

         try {
            runnable.run()
         } finally {
            // Cleared in finally so a task that throws does not stay marked on the thread
            // afterwards.
            state.set(null)
         }
      }
      this.coroutineScope = CoroutineBuilders.scopeOf(
         this.appScope.context.plus(CoroutineBuildersKt.newJob()).plus(CoroutineBuildersKt.dispatcherOf(this.callback))
      )
   }
}
