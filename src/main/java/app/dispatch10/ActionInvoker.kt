/*
 * Maps a kind number to one small action on a single stored target, so one class can serve
 * wherever a zero-argument function is expected. invoke casts the target to the type that kind
 * expects, then either returns a value or performs a side effect and returns Unit. Target and kind
 * are fixed at construction, so the same instance repeats the same action on each call.
 */
package app.dispatch10

import android.app.job.JobScheduler
import android.os.Build
import androidx.compose.foundation.l2_2
import app.actions.ActionHandler
import app.callbacks.QueryLambda
import app.compose.toggle.ToggleState
import app.coroutines.CoroutineBuildersKt
import app.data.DatabaseProvider
import app.geometry.Bounds
import app.geometry.PackedSize
import app.graphics.ShaderCache
import app.layout.AnchorSource
import app.lifecycle.PendingHolder
import app.lifecycle.ScopeSupport
import app.lifecycle.StoreOwner
import app.painting.PaintTarget
import app.parser.InputReader
import app.persistence.BlockingRunner
import app.sqlite.DriverFactory
import app.state.ObservableState
import app.tasks.ScreenTask
import app.ui.deals.NavControllerFinder
import app.viewmodels.ScreenViewModel
import app.work.WorkChain
import app.work.WorkRuntime
import app.work.WorkScheduling
import app.work.jobs.JobNamespaces
import app.work.jobs.JobSchedulerSupport
import app.work.utils.ChainEnqueuer
import app.work.utils.ChainProcessor
import com.braze.storage.t1_2
import com.braze.storage.u3_2
import com.braze.storage.w0_2
import com.braze.storage.z2_2
import com.selnonex.dairyqueen.features.checkout.contactinfo.CheckoutContactInfoFragment
import com.selnonex.dairyqueen.features.deals.redeemed.DealsRedeemedCodeFragment
import db.DatabaseHandle
import java.io.File
import java.io.IOException
import okhttp3.internal._UtilCommonKt
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/** Runs one of several small actions on [target], picked by [kind]. */
class ActionInvoker(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * A target of the wrong type for its kind fails with ClassCastException at the cast; any kind
     * above 28 falls to the last branch, which builds and returns an error message string rather
     * than throwing it.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> t1_2.a(target as Map.Entry<*, *>)
            1 -> u3_2.a(target as u3_2)
            2 -> w0_2.a(target as w0_2)
            3 -> (target as l2_2).f() > 0
            4 -> {
                (target as PendingHolder).pending = null
                Unit
            }
            5 -> ScopeSupport.storeOf(target as StoreOwner)
            6 -> (target as DatabaseProvider).component.database.value as DatabaseHandle
            7 -> {
                (target as ActionHandler).handle()
                Unit
            }
            8 -> (target as Array<*>).iterator()
            9 -> (target as Iterable<*>).iterator()
            10 -> (target as DriverFactory).open(":memory:")
            11 -> {
                val viewModel = target as ScreenViewModel
                // Starts the task in the view model's scope and returns at once; invoke does not
                // wait for the task to finish.
                CoroutineBuildersKt.launch(ScopeSupport.scopeOf(viewModel), null, null, ScreenTask(viewModel, null, 3), 3)
                Unit
            }
            12 -> {
                (target as DealsRedeemedCodeFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            // Converts the anchor's ordinal to an Int one to one, so ordinal 2 yields 2; any
            // ordinal above 4 throws NoWhenBranchMatchedException.
            13 -> when ((target as AnchorSource).anchor().ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> throw NoWhenBranchMatchedException()
            }
            14 -> com.braze.triggers.actions.f_2.a(target as com.braze.triggers.actions.f_2)
            // Kinds 15 and 24 return the target itself; the cast only checks its type.
            15 -> target as Bounds
            16 -> {
                val cache = target as ShaderCache
                // Returns null instead of a shader when the packed size is the unspecified marker
                // or counts as empty, so callers must accept a null result.
                val size = cache.size
                // 0x7FC000007FC00000 packs two NaN floats, marking an unspecified size
                if (((size as ObservableState).value as PackedSize).packed != 9205357640488583168L &&
                    !PackedSize.isEmpty(((size as ObservableState).value as PackedSize).packed)
                ) {
                    cache.brush.createShader(((size as ObservableState).value as PackedSize).packed)
                } else {
                    null
                }
            }
            17 -> {
                val chain = target as WorkChain
                val runtime = chain.runtime
                // A set copy of the chain's ids, so duplicate ids collapse before the check.
                val ids = HashSet<String>()
                ids.addAll(chain.ids)
                val prerequisites = WorkChain.prerequisitesOf(chain)
                var hasCycles = false
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(chain.ids)
                        break
                    }
                    // Any of the chain's own ids found among its prerequisites counts as a cycle:
                    // with ids {A} and prerequisites {A}, the loop stops on A and the throw below
                    // fires.
                    if (prerequisites.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($chain)")
                }
                val database = runtime.database
                val configuration = runtime.configuration
                // Enqueueing and processing share one transaction: setTransactionSuccessful runs
                // only if both return normally, and endTransaction in finally commits in that case
                // or rolls back if either threw.
                database.beginTransaction()
                val processed = try {
                    ChainEnqueuer.enqueue(database, configuration, chain)
                    val result = ChainProcessor.process(chain)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only when processing reported true, and only after the
                // transaction has ended.
                if (processed) {
                    WorkScheduling.schedule(configuration, runtime.database, runtime.schedulers)
                }
                Unit
            }
            18 -> {
                val runtime = target as WorkRuntime
                val database = runtime.database
                val context = runtime.context
                // Job namespaces exist only from API 34, so older devices skip this step and
                // depend on the per-job cancel loop below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobNamespaces.schedulerFor(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = JobSchedulerSupport.pendingJobs(context, jobScheduler)
                // A null or empty list means there is nothing to cancel; otherwise each listed job
                // is cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        JobSchedulerSupport.cancelJob(jobScheduler, info.id)
                    }
                }
                // Runs only after every listed job has been cancelled, and the scheduling pass
                // follows it.
                BlockingRunner.run(database.w().a, false, true, QueryLambda(14))
                WorkScheduling.schedule(runtime.configuration, database, runtime.schedulers)
                Unit
            }
            19 -> {
                val connection = target as Http2Connection
                // Ping the peer; a write failure closes the connection as a protocol error
                try {
                    connection.w.D(2, 0, false)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    connection.a(code, code, e)
                }
                Unit
            }
            20 -> {
                val call = (target as RealWebSocket).h
                call!!.cancel()
                Unit
            }
            21 -> {
                _UtilCommonKt.b(target as WebSocketWriter)
                Unit
            }
            22 -> {
                // Hands the same target to FragmentLambda with kind 22, discards that result and
                // returns Unit.
                fragmentactions.FragmentLambda(target, 22).invoke()
                Unit
            }
            23 -> {
                val toggle = target as ToggleState
                // Flips the value by passing its negation to the change listener; this branch does
                // not write the state itself.
                toggle.onValueChange.invoke(!toggle.value)
                Unit
            }
            24 -> target as PaintTarget
            25 -> com.braze.dispatch.g_2.a(target as z2_2)
            26 -> com.braze.triggers.managers.a_2.a(target as Array<File>)
            27 -> com.braze.triggers.managers.f_2.e(target as com.braze.triggers.actions.h_2)
            28 -> com.braze.triggers.managers.f_2.a(target as com.braze.triggers.actions.g_2)
            else -> "Unexpected end of input: yet to parse " + (target as InputReader).remainingText()
        }
    }
}
