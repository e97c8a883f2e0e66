/*
 * Wraps one object with a case number so a single Callable type can carry several unrelated
 * deferred jobs. call() casts target to the type its case expects and fails with
 * ClassCastException on a mismatch. The secondary constructors fix the case for an analytics
 * request (1) and a weakly held view (5). Cases 4, 6 and 7 pass a payload through the shared
 * ValueCodec instance, and case 3 runs a background load with cancellation tracking.
 */
package app.core2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View

import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.measurement.internal.zzbh

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import app.core3.SubmitRequest
import app.multi.ValueCodec
import app.ui2.EventRequest
import app.ui.deals.TrackRequest
import app.compat.LocaleFormatException
import transfer.TransferSession
import worker.PriorityWorker

// Runs one of several deferred tasks on the target, chosen by caseIndex.
class DispatchCallable(val target: Any?, val caseIndex: Int) : Callable<Any?> {

  /**
   * The event and key arguments are not kept; only the request and case 1 are stored.
   */
  constructor(request: AnalyticsRequest, event: zzbh, key: String) : this(request, 1)

  /**
   * The view is held through a WeakReference so this task does not keep it alive; case 5 reads it
   * back and may find it gone.
   */
  constructor(view: View) : this(WeakReference(view), 5)

  @Throws(IOException::class)
  override fun call(): Any? {
    return when (caseIndex) {
      0 -> {
        val source = target as MeasurementSource
        oa_2(source.data)
      }
      1 -> {
        val request = target as AnalyticsRequest
        request.routine.ensureInitialized()
        val cRoutine = request.routine.scheduler
        CallChecks.requireInitialized(cRoutine)
        cRoutine.checkOnWorkerThread()
        // Case 1 never returns normally: after the initialization and worker-thread checks it
        // always throws.
        throw IllegalStateException("Unexpected call on client side")
      }
      2 -> {
        val session = target as TransferSession
        // Locking on the session keeps trim and rebuild from interleaving with other code that
        // synchronizes on it; nothing happens when writer is null.
        synchronized(session) {
          if (session.writer != null) {
            session.trim()
            if (session.needsRebuild()) {
              session.rebuild()
              // opCount is reset only after a rebuild, not after a plain trim.
              session.opCount = 0
            }
          }
        }
        null
      }
      3 -> {
        val worker = target as PriorityWorker
        val cancelled = worker.cancelled
        // invoked is set before loading starts, so the worker counts as started even if loading
        // fails.
        worker.invoked.set(true)
        var result: Any? = null
        try {
          Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
          try {
            result = worker.task.loadInBackground()
          } catch (e: LocaleFormatException) {
            // Only swallowed when the worker has already been cancelled.
            if (!cancelled.get()) {
              throw e
            }
          }
          // Sends any Binder commands queued on this thread before the result is posted.
          Binder.flushPendingCommands()
        } catch (e: Throwable) {
          // Any failure, including a rethrown LocaleFormatException, marks the worker cancelled
          // before propagating; postResult in finally still runs.
          cancelled.set(true)
          throw e
        } finally {
          // The loaded result is posted, or null when loading threw.
          worker.postResult(result)
        }
        result
      }
      4 -> {
        val request = target as SubmitRequest
        ValueCodec.instance.convert(request.payload)
      }
      5 -> {
        // Low-quality JPEG snapshot of the view, Base64-encoded; empty if the view is gone or unsized.
        val view = (target as WeakReference<*>).get() as View?
        val encoded: String
        if (view != null && view.width != 0 && view.height != 0) {
          // RGB_565 uses two bytes per pixel and no alpha, so a 100x50 view needs 10,000 bytes.
          val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
          view.draw(Canvas(bitmap))
          val stream = ByteArrayOutputStream()
          // Quality 10 on the 0 to 100 scale favours small output over image fidelity.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
          // NO_WRAP keeps the Base64 text on one line without newline characters.
          encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        } else {
          encoded = ""
        }
        encoded
      }
      6 -> {
        val request = target as EventRequest
        ValueCodec.instance.convert(request.payload)
      }
      7 -> {
        val request = target as TrackRequest
        ValueCodec.instance.convert(request.payload)
      }
      else -> {
        (target as Runnable).run()
        null
      }
    }
  }
}
