/*
 * Runs a queued Runnable on the next draw of the activity's decor view. execute stores the task
 * and forces a redraw, and onDraw runs it. The draw listener comes off once a flag read from the
 * activity's FullyDrawnReporter under its lock is true, or once the deadline passes with nothing
 * queued. run does the removal and is always posted, never called from onDraw.
 */
package backnavigation

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import runnables.FallbackRunnable

internal class FullyDrawnExecutor(private val activity: ComponentActivity) :
    RunnableExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    private var runnable: Runnable? = null
    
    /**
     * Ten seconds of uptime from construction; built at 5000 ms, draws after 15000 ms with no task
     * end listening.
     */
    private val deadline: Long = SystemClock.uptimeMillis() + 10000
    private var drawPending: Boolean = false

    fun registerDrawListener(view: View) {
        // The guard keeps the listener from being added twice.
        if (!drawPending) {
            drawPending = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        this.runnable = runnable
        val decorView: View = activity.window.decorView
        // invalidate is only legal on the main thread, so other threads use postInvalidate; either
        // leads to onDraw.
        if (drawPending) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(FallbackRunnable(this, 17))
        }
    }

    override fun onDraw() {
        if (runnable != null) {
            runnable!!.run()
            // Cleared after running so a later draw does not run the same task again.
            runnable = null
            val fullyDrawnReporter: FullyDrawnReporter =
                activity.fullyDrawnReporter
            val isFullyDrawn: Boolean = synchronized(fullyDrawnReporter.a) {
                fullyDrawnReporter.b
            }
            if (isFullyDrawn) {
                drawPending = false
                // ViewTreeObserver rejects removing an OnDrawListener inside onDraw, so removal is
                // posted to run after the draw pass.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            // Past the deadline with nothing to run: stop listening for draws.
            drawPending = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
