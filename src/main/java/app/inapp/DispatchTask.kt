/*
 * Runs one of six tasks chosen by kind, reading five captured values back out of fixed slots. The
 * constructors only store values, and run() casts each slot to the type its branch expects, so a
 * kind paired with values of other types fails with ClassCastException when run. The branches
 * cover: building a full in-app message view, passing on a future's result or cancellation,
 * applying two styles to an activity window, running a block and reporting its outcome, fetching a
 * keyed value from a URL and waking a waiting thread, and measuring text inside a nested mutable
 * snapshot.
 */
package app.inapp

import android.app.Activity
import android.content.Context
import android.os.Trace
import android.view.View
import backnavigation.CartEvent
import backnavigation.ComposeLambdas
import backnavigation.ErrorReportConfig
import callback.BooleanResultCallback
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.c1_2
import com.google.common.util.concurrent.f1_2
import com.google.common.util.concurrent.g0_2
import com.google.common.util.concurrent.h0_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import forgotpassword.route.d_2
import h50.c_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import outcome.FailedOutcome
import outcome.TraceCounters
import r5.m
import snapshot.MutableStateSnapshot
import snapshot.SnapshotRegistry
import snapshot.StateSnapshot
import textmeasure.MeasureContext
import textstyle.DealsDetailContent
import textstyle.TextStyle2
import ui.text.FanReferralShareScreenState
import w5.h_2

// Runs one of several captured tasks; kind selects which one and how the captured values are read.
class DispatchTask : Runnable {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val second: Any?

    constructor(view: View, messageView: InAppMessageFullView, message: InAppMessageFull, context: Context, extraView: View) {
        this.kind = 0
        this.first = view
        this.third = messageView
        this.fourth = message
        this.fifth = context
        this.second = extraView
    }

    /**
     * The slot order differs from the first constructor: the view goes to first and the config to
     * second, matching what branch 2 reads.
     */
    constructor(edgeToEdge: ErrorReportConfig, style: CartEvent, otherStyle: CartEvent, activity: ComposeLambdas, view: View) {
        this.kind = 2
        this.second = edgeToEdge
        this.third = style
        this.fourth = otherStyle
        this.fifth = activity
        this.first = view
    }

    /**
     * General form for kinds with no typed constructor; any kind other than 0 to 4 runs the
     * text-measurement branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                DefaultInAppMessageFullViewFactory.a(this.first as View, this.third as InAppMessageFullView,
                    this.fourth as InAppMessageFull, this.fifth as Context, this.second as View)
            }
            1 -> {
                val task = this.first as f1_2<*>
                val output = this.second as c1_2<Any?>
                val taskFuture = this.third as ListenableFuture<Any?>
                val outputFuture = this.fourth as ListenableFuture<*>
                val state = this.fifth as h0_2
                // If the first value is already done, its future is handed on to the output. If
                // not, the output is only cancelled when the fourth future is cancelled.
                if (task.isDone) {
                    output.setFuture(taskFuture)
                } else if (outputFuture.isCancelled) {
                    // Only a caller that wins this compare-and-set from NOT_RUN to CANCELLED
                    // cancels, so a second run cannot cancel twice. Passing false asks not to
                    // interrupt a running task.
                    if (state.compareAndSet(g0_2.NOT_RUN, g0_2.CANCELLED)) {
                        task.cancel(false)
                    }
                }
            }
            2 -> {
                val edgeToEdge = this.second as ErrorReportConfig
                val style = this.third as CartEvent
                val otherStyle = this.fourth as CartEvent
                // The assignment to Activity only compiles because ComposeLambdas is an Activity
                // subtype; its window is what gets styled.
                val activity: Activity = this.fifth as ComposeLambdas
                val view = this.first as View
                val window = activity.window
                val styleCheck = style.resourcesCheck
                // Each style decides from the view's resources, and the two booleans are passed in
                // the same order as the styles.
                val styleResult = styleCheck.invoke(view.resources) as Boolean
                val otherStyleCheck = otherStyle.resourcesCheck

                edgeToEdge.applyStyles(style, otherStyle, window, view, styleResult,
                    otherStyleCheck.invoke(view.resources) as Boolean)
            }
            3 -> {
                val label = this.second as String
                val block = this.third as Function0<*>
                val callback = this.fourth as BooleanResultCallback
                val listener = this.fifth as h_2
                // The flag is read once, so the endSection in the finally block runs only when the
                // section was opened here.
                val trace = d_2.c()
                try {
                    if (trace) {
                        d_2.a(label)
                    }
                    try {
                        block.invoke()
                        val success = TraceCounters.success
                        callback.setOutcome(success)
                        listener.b(success)
                    } catch (e: Throwable) {
                        callback.setOutcome(FailedOutcome(e))
                        listener.d(e)
                    }
                } finally {
                    if (trace) {
                        Trace.endSection()
                    }
                }
            }
            4 -> {
                val openIdKeyUrl = this.first as URL
                val result = this.second as Ref.ObjectRef<Any?>
                val kid = this.third as String
                val lock: Lock = this.fourth as ReentrantLock
                val condition = this.fifth as Condition
                val urlConn = FirebasePerfUrlConnection.instrument(openIdKeyUrl.openConnection()) as HttpURLConnection
                try {
                    // Reads the whole body as UTF-8 text with an 8192-char buffer. If this throws,
                    // result.element keeps its old value.
                    val responseText = BufferedReader(InputStreamReader(urlConn.inputStream, Charsets.UTF_8), 8192)
                        .readText()
                    urlConn.inputStream.close()
                    result.element = c_2(responseText).x(kid, "")
                } catch (e: Exception) {
                    e.message
                } finally {
                    urlConn.disconnect()

                    // The signal happens in finally, so a waiter wakes on failure as well as
                    // success. The lock is held because a ReentrantLock condition throws
                    // IllegalMonitorStateException when it is signalled without it.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> {
                val style = this.first as TextStyle2
                val direction = this.second as m
                val text = this.third as String
                val density = this.fourth as r5.c_2
                val measureContext = this.fifth as MeasureContext
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current = SnapshotRegistry.currentSnapshot()
                    val mutable = current as? MutableStateSnapshot
                    // The text is measured in a nested mutable snapshot, so its state writes stay
                    // isolated until applied. A read-only current snapshot cannot nest one and
                    // throws.
                    val snapshot = mutable?.takeNestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            val resolvedStyle = DealsDetailContent.resolveStyle(style, direction)
                            FanReferralShareScreenState(text, resolvedStyle, emptyList(), emptyList(),
                                measureContext, density).measure()
                        } finally {
                            // The previous snapshot is restored even if measurement throws, so the
                            // thread's current snapshot is left as it was.
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } catch (t: Throwable) {
                        // On failure the nested snapshot is disposed without applying its changes,
                        // then the error is rethrown.
                        snapshot.dispose()
                        throw t
                    }
                    try {
                        // Changes are only applied after a successful measurement. check() raises
                        // if applying failed, and the snapshot is disposed either way.
                        snapshot.applyChanges().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
