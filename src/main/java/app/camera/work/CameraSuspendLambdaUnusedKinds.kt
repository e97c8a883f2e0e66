@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.camera.work

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.coroutines.d2_2
import app.coroutines.k0_2
import app.coroutines.q2_2
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CaptureRequest
import android.util.Log
import app.forgotpassword.ForgotPasswordActions
import auth.ForgotPasswordScreenState
import app.camera.h1_2
import app.camera.i1_2
import app.camera.m0_2
import app.camera.t0
import app.braze.dispatch.DispatchLambda
import cart.CartViewModel
import config.ConfigResult
import app.dashboard.DashboardPromosState
import app.analytics.ScanForDineInTracker
import app.camera2.f1_2
import app.camera2.h4_2
import app.camera2.n1_2
import app.camera2.s2_2
import h3.c1_2
import items.ListItem
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import logging.CartState
import app.geofence2.OrderStatusLogger
import m0.f2_2
import app.receipt.State
import app.ui.dispatch.NoPromo
import app.ui.dispatch.PromoUiState
import app.reflect.g2_2
import app.reflect.h2_2
import app.reflect.w0_2
import app.auth.GiftCardBalanceService
import app.auth.GiftCardCheckout
import app.auth.RadarManualFireHandler
import settings.StoredValueProvider
import app.ui2.t1_2
import app.dinein.DineInViewModel
import app.flow2.d0_2

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs. Out of the build: CameraX internals
 * and other screens' lambdas; kind 9 (the sign-in's error mapping) is in CameraSuspendLambda.kt.
 */
class CameraSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Values 0..29 select the branch in invokeSuspend. It is fixed at construction and copied by
     * create.
     */
    @JvmField val kind: Int
    @JvmField var first: Any? = null
    @JvmField val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null. create fills it from the value it receives.
     */
    constructor(second: Any?, completion: Continuation<*>?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.second = second
    }

    constructor(completion: Continuation<*>?, first: Any?, second: Any?, kind: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    private fun applyCaptureSettings(result: Result<Any?>): Any? {
        result.getOrThrow()
        val cameraId: t0 = first as t0
        val cycle = (second as Ref.LongRef).element
        val session = cameraId.e
        if (session == null) {
            cameraId.c(m0.l_2("Camera is not active."))
            return Unit
        }
        // Drops a stale request. If cycle g moved on after this lambda was scheduled, the settings
        // belong to an older configuration and nothing is sent.
        val cycleMatches = synchronized(cameraId.d) { cycle == cameraId.g }
        if (!cycleMatches) {
            return Unit
        }
        // All five fields are read in one lock hold, so they come from the same update and not a
        // mix of two.
        val pictureWidth: Int
        val pictureHeight: Int
        val isVideoCapture: Boolean
        val lowFps: Int?
        val highFps: Int?
        synchronized(cameraId.d) {
            pictureWidth = cameraId.h
            pictureHeight = cameraId.i
            isVideoCapture = cameraId.j
            lowFps = cameraId.k
            highFps = cameraId.l
        }
        val isFrontFacingCameraForFps = cameraId.d(pictureWidth, isVideoCapture, lowFps)
        val desiredAeFpsMode = (if (highFps != null) highFps else {
                        // If highFps is set, it is the wanted AF mode. Otherwise pictureHeight 3
                        // gives 3 and every other value gives 4.
                        if ((pictureHeight != 1) && (pictureHeight == 3)) 3 else 4
                    })
        val desiredAwbEnabled = (t1_2.e(cameraId.a.b, isFrontFacingCameraForFps))
        val desiredAwbEnabledAfterHighFps = ((CaptureRequest.CONTROL_AE_MODE to desiredAwbEnabled))
        val availableAfModes = (t1_2.c(cameraId.a.b))
        // Fall back to AUTO, then OFF, when the wanted focus mode is unsupported
        val chosenAfMode = (if (availableAfModes.contains(desiredAeFpsMode)) {
                            desiredAeFpsMode
                        } else if (!availableAfModes.contains(4)) {
                            if (availableAfModes.contains(1)) 1 else 0
                        } else {
                            4
                        })
        val afModeAfterHighFps = ((CaptureRequest.CONTROL_AF_MODE to chosenAfMode))
        val availableWbModes = (t1_2.d(cameraId.a.b))
        val chosenWbMode = (if (availableWbModes.contains(1) || availableWbModes.contains(1)) 1 else 0)
        val wbModeAfterHighFps = ((CaptureRequest.CONTROL_AWB_MODE to chosenWbMode))
        // AE, AF and AWB modes go into one map, so they are applied together by one call to
        // session.g.
        val afModeAfterHighFpsAndAf = (mapOf(desiredAwbEnabledAfterHighFps, afModeAfterHighFps, wbModeAfterHighFps))
        try {
            val configDecision = session.g(afModeAfterHighFpsAndAf, i1_2.DEFAULT, h1_2.b)
            // The listener list is read under the same lock that guards the fields above.
            val listeners = synchronized(cameraId.d) { m10.e_2.s0(cameraId.f) }
            (configDecision as d2_2).t0(DispatchLambda(13, listeners, cameraId))
        } catch (e: Exception) {
            // Failures from building or submitting the request go to cameraId.c and are not
            // thrown, so the coroutine ends normally.
            cameraId.c(e)
        }
        return Unit
    }

    /**
     * Kinds built with the two-argument constructor take value as first. All other kinds copy both
     * captured fields and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any kind outside 0..28 is rebuilt as kind 29.
        val lambda: CameraSuspendLambda = when (kind) {
            0 -> CameraSuspendLambda(second as StateHolder?, completion, 0).also { it.first = value }
            1 -> CameraSuspendLambda(second as Function0<*>?, completion, 1).also { it.first = value }
            2 -> CameraSuspendLambda(first as ForgotPasswordScreenState?, second as c1_2?, completion, 2)
            3 -> CameraSuspendLambda(first as State?, second as Function1<*, *>?, completion, 3)
            4 -> CameraSuspendLambda(first as m0_2?, second as List<*>?, completion, 4)
            5 -> CameraSuspendLambda(completion, first as Set<*>?, second as t0?, 5)
            6 -> CameraSuspendLambda(completion, first as t0?, second as Ref.LongRef?, 6)
            7 -> CameraSuspendLambda(first as d0_2?, second as w0_2?, completion, 7)
            8 -> CameraSuspendLambda(first as PromoUiState?, second as Function0<*>?, completion, 8)
            10 -> CameraSuspendLambda(second as GiftCardBalanceService?, completion, 10).also { it.first = value }
            11 -> CameraSuspendLambda(second as GiftCardCheckout?, completion, 11).also { it.first = value }
            12 -> CameraSuspendLambda(second as RadarManualFireHandler?, completion, 12).also { it.first = value }
            13 -> CameraSuspendLambda(first as DashboardPromosState?, second as n2.b_2?, completion, 13)
            14 -> CameraSuspendLambda(first as g0.d_2?, second as f0.c_2?, completion, 14)
            15 -> CameraSuspendLambda(first as g0.e0_2?, second as f0.c_2?, completion, 15)
            16 -> CameraSuspendLambda(first as s2_2?, second as h4_2?, completion, 16)
            17 -> CameraSuspendLambda(first as String?, second as f1_2?, completion, 17)
            18 -> CameraSuspendLambda(first as n1_2?, second as String?, completion, 18)
            19 -> CameraSuspendLambda(second as h9.c_2?, completion, 19).also { it.first = value }
            20 -> CameraSuspendLambda(second as CartViewModel?, completion, 20).also { it.first = value }
            21 -> CameraSuspendLambda(first as l50.k_2?, second as l50.c_2?, completion, 21)
            22 -> CameraSuspendLambda(first as l50.k_2?, second as l50.d_2?, completion, 22)
            23 -> CameraSuspendLambda(first as LiveData<Any?>?, second as l8.k_2?, completion, 23)
            24 -> CameraSuspendLambda(first as LiveData<Any?>?, second as Observer<Any?>?, completion, 24)
            25 -> CameraSuspendLambda(second as l8.t_2?, completion, 25).also { it.first = value }
            26 -> CameraSuspendLambda(first as List<*>?, second as Function1<*, *>?, completion, 26)
            27 -> CameraSuspendLambda(first as ScanForDineInTracker?, second as DineInViewModel?, completion, 27)
            28 -> CameraSuspendLambda(first as StoredValueProvider?, second as String?, completion, 28)
            else -> CameraSuspendLambda(second as ConfigResult?, completion, 29).also { it.first = value }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * p1 is cast per kind: a Throwable for 9–11, a CartState for 12, and unchecked for 20–22.
     * Every kind runs the fresh copy with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 13, 14, 15, 16, 17, 18, 23, 24, 25, 26, 27, 28 ->
                return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            10, 11 ->
                return (create(p1 as Throwable?, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            12 ->
                return (create(p1 as CartState?, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            19 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            20, 21, 22 ->
                return (create(p1, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
            else ->
                return (create(p1 as ConfigResult?, p2 as Continuation<*>) as CameraSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.getOrThrow()
                val lifecycle = first as CoroutineScope
                val dispatcher = second as StateHolder
                // Take the previous job and publish the newly launched one if nobody else did
                val cur = dispatcher.jobRef.getAndSet(null) as Job?
                val jobRef = dispatcher.jobRef
                val job = k0_2.s(lifecycle, null, null, DealsContinuation(cur, dispatcher, null, 1), 3)
                var `$this$updateAndGet$iv` = false
                while (true) {
                    if (jobRef.compareAndSet(null, job)) {
                        `$this$updateAndGet$iv` = true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    return `$this$updateAndGet$iv`
                }
            }
            1 -> {
                result.getOrThrow()
                val context = (first as CoroutineScope).coroutineContext
                val block = second as () -> Any?
                // Runs the block so that cancelling the parent job interrupts the thread
                try {
                    val threadState = q2_2()
                    threadState.f = k0_2.n(k0_2.l(context), true, threadState)
                    val updater = q2_2.g
                    // State 0 is moved to 0 by compare-and-set before the block runs. States 2 and
                    // 3 go straight to the block. Any other state reaches q2_2.n and then throws.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                q2_2.n(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return block()
                        } finally {
                            // Runs whether the block returns or throws, so the thread-state hookup
                            // always ends with the call.
                            threadState.m()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt caused by parent cancellation becomes a CancellationException,
                    // and the original InterruptedException is kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            2 -> {
                result.getOrThrow()
                // Only Dismiss is handled. A null result does nothing, and any other action
                // throws.
                val id = m10.e_2.K((second as c1_2).value as List<*>) as ForgotPasswordActions?
                if (id == ForgotPasswordActions.Dismiss) {
                    (first as ForgotPasswordScreenState).onDismiss.invoke()
                } else if (id != null) {
                    throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                result.getOrThrow()
                val state = (first as State).value
                if (state != null) {
                    (second as (Int) -> Any?).invoke(state)
                }
            }
            4 -> {
                result.getOrThrow()
                val set = first as m0_2
                val cameraIds = second as List<*>
                val builder = g2_2()
                for (useCase in cameraIds as Iterable<f2_2>) {
                    builder.a(useCase.q)
                }
                // True only when the upper bound is above 30. For example, 60 gives true and 30
                // gives false.
                return (builder.b().g.a().upper as Number).toInt() > 30
            }
            5 -> {
                result.getOrThrow()
                if (!(first as Set<*>).isEmpty()) {
                    val group = d0_2(first as Collection<*>, true)
                    val effect = if ((group.e.value as g2_2).c()) group.f.value as h2_2? else null
                    // A missing effect or a c of -1 both fall back to 1.
                    val m2 = effect?.g?.c?.takeIf { it != -1 } ?: 1
                    val cameraId2 = second as t0
                    var id2 = false
                    synchronized(cameraId2.d) {
                        if (cameraId2.i != m2) {
                            cameraId2.i = m2
                            id2 = true
                        }
                    }
                    // f runs outside the lock, and only when i actually changed, so an equal value
                    // triggers nothing.
                    if (id2) {
                        cameraId2.f()
                    }
                }
            }
            6 -> return applyCaptureSettings(result)
            7 -> {
                result.getOrThrow()
                (first as d0_2).a((second as w0_2).a)
            }
            8 -> {
                result.getOrThrow()
                if ((first as PromoUiState) is NoPromo) {
                    (second as () -> Any?).invoke()
                }
            }
            10 -> {
                val throwable = first as Throwable
                result.getOrThrow()
                return ((second as GiftCardBalanceService).mapError(throwable))
            }
            11 -> {
                val throwable = first as Throwable
                result.getOrThrow()
                return ((second as GiftCardCheckout).mapError(throwable))
            }
            12 -> {
                val state = first as CartState?
                result.getOrThrow()
                OrderStatusLogger.log("Radar State: $state", (second as RadarManualFireHandler).logSettings.logDestination())
            }
            13 -> {
                result.getOrThrow()
                (first as DashboardPromosState).onPageChanged.invoke((second as n2.b_2).d.c())
            }
            14 -> {
                result.getOrThrow()
                (first as g0.d_2).F((second as f0.c_2).a)
            }
            15 -> {
                result.getOrThrow()
                val iterator = (first as g0.e0_2).e.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as g0.t1_2).F((second as f0.c_2).a)
                }
            }
            16 -> {
                result.getOrThrow()
                (first as s2_2?)?.o()
                (second as h4_2?)?.a(null)
            }
            17 -> {
                result.getOrThrow()
                val cameraId = first as String
                f0.q_2.b(cameraId)
                val owner = second as f1_2
                val errorReporter = owner.c
                var info: Any? = null
                // Result is i1.a_2 over whichever of primary and secondary exist. If the lookup
                // fails, info stays null.
                try {
                    val value = owner.l.value as i1.e_2
                    val list = ArrayList<Any?>()
                    val primary = value.a
                    if (primary != null) {
                        list.add(i1.b_2(primary.a, cameraId))
                    }
                    val secondary = value.b
                    if (secondary != null) {
                        // An UnsupportedOperationException from the secondary entry is ignored, so
                        // the primary entry is still returned.
                        try {
                            list.add(i1.b_2(secondary.a, cameraId))
                        } catch (e: UnsupportedOperationException) {
                        }
                    }
                    info = i1.a_2(list)
                } catch (e: Exception) {
                    if (e is CameraAccessException) {
                        Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + e.message)
                        // Map the camera access reason to an error code; unknown reasons get 11
                        var errorCode = 2
                        when (e.reason) {
                            1 -> errorCode = 3
                            2 -> errorCode = 6
                            3 -> errorCode = 0
                            4 -> errorCode = 1
                            5 -> {}
                            else -> {
                                Log.w("CXCP", "Unexpected CameraAccessException: $e")
                                errorCode = 11
                            }
                        }
                        errorReporter.a(errorCode, cameraId, true)
                    } else if (e !is IllegalArgumentException && e !is SecurityException &&
                        e !is UnsupportedOperationException && e !is NullPointerException
                    ) {
                        // IllegalStateException is swallowed without a report and the call returns
                        // null. Any exception not listed here is rethrown.
                        if (e !is IllegalStateException) {
                            throw e
                        }
                    } else {
                        // IllegalArgumentException, SecurityException,
                        // UnsupportedOperationException and NullPointerException are reported as
                        // code 9 with the flag false.
                        Log.w("CXCP", "Failed to execute call: Unexpected exception: " + e.message)
                        errorReporter.a(9, cameraId, false)
                    }
                }
                return info
            }
            18 -> {
                result.getOrThrow()
                return ((first as n1_2).e(second as String))
            }
            19 -> {
                result.getOrThrow()
                val scope = first as CoroutineScope
                throw NullPointerException()
            }
            20 -> {
                result.getOrThrow()
                val element = first
                val second2 = second as CartViewModel
                val list = second2.pendingItems as ArrayDeque<Any?>
                // The triggering element goes into the batch first. Items already queued in the
                // channel follow in order, until c() returns a c40.o_2.
                list.addLast(element)
                val channel = second2.channel as c40.i_2
                // Drain everything already queued in the channel into the batch
                var e: Any? = channel.c()
                while (e !is c40.o_2) {
                    c40.p_2.b(e)
                    list.addLast(e)
                    e = channel.c()
                }
                Objects.toString(list)
                (second2.onBatch as (Any?) -> Any?).invoke(list)
            }
            21 -> {
                result.getOrThrow()
                (first as l50.k_2).a.add(second as l50.c_2)
            }
            22 -> {
                result.getOrThrow()
                (first as l50.k_2).b.add(second as l50.d_2)
            }
            23 -> {
                result.getOrThrow()
                (first as LiveData<Any?>).f(second as l8.k_2)
            }
            24 -> {
                result.getOrThrow()
                (first as LiveData<Any?>).i(second as Observer<Any?>)
            }
            25 -> {
                result.getOrThrow()
                val scope = first as CoroutineScope
                val observer = second as l8.t_2
                val lifecycle = observer.a
                // The observer is added only once the lifecycle state is at least INITIALIZED.
                // Otherwise k0_2.f is applied to the scope's context.
                if (lifecycle.b().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.a(observer)
                } else {
                    k0_2.f(scope.coroutineContext, null)
                }
            }
            26 -> {
                result.getOrThrow()
                val views = first as List<*>
                val callback = second as (Any?) -> Any?
                for (view in views as Iterable<ListItem?>) {
                    // A null entry throws, so every item must be a non-null ListItem.
                    if (view !is ListItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.invoke(view.value)
                }
            }
            27 -> {
                result.getOrThrow()
                (first as ScanForDineInTracker).track()
                (second as DineInViewModel).refresh()
            }
            28 -> {
                result.getOrThrow()
                val provider = first as StoredValueProvider
                val id2 = second as String?
                val stored = provider.storage.getString(3)
                // The value stored under key 3 wins, and the id passed in is used only when
                // nothing is stored.
                return stored ?: id2
            }
            else -> {
                // True only when first is Valid and its version is at most second's. Versions 3 vs
                // 5 give true, and 6 vs 5 give false. second must be Valid or the cast throws.
                result.getOrThrow()
                val config = first as ConfigResult?
                return config is ConfigResult.Valid && config.version <= (second as ConfigResult.Valid).version
            }
        }
        return Unit
    }
}
