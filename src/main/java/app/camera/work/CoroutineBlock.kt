/*
 * Runs one of many small coroutine bodies from a single SuspendLambda, chosen by the variant
 * number fixed at construction. Each constructor stores that variant and up to two operands, in
 * receiver and extra. create copies them into a fresh block bound to the caller's completion,
 * casting each operand to the type that variant expects, and invoke calls create and then runs the
 * copy's invokeSuspend once with Result.success(Unit). invokeSuspend switches first on variant and
 * then on resumeLabel. Each body sets resumeLabel before any call that may return
 * COROUTINE_SUSPENDED, so a later resume re-enters at the step after that call, and variants 26 to
 * 28 go to three private helpers that follow the same pattern.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.camera.work

import androidx.compose.material3.SnackbarData
import app.coroutines.k0_2
import app.coroutines.n0_2
import app.coroutines.r0_2
import android.content.res.Configuration
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.platform.a4_2
import androidx.compose.ui.platform.g2_2
import androidx.compose.ui.platform.h1_2
import androidx.compose.ui.platform.n2_2
import androidx.compose.ui.platform.u2_2
import androidx.compose.ui.platform.v0_2
import androidx.compose.ui.platform.x3_2
import analytics.AnalyticsTracker
import checkout.CheckoutEvent
import checkout.CheckoutLogMessages
import checkout.CheckoutViewModel
import checkout.OrderFailedEvent
import checkout.OrderPlacedEvent
import com.google.android.gms.internal.measurement.zd
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.production.R
import app.flow.j1_2
import app.flow.u1_2
import dispatch.DispatchEvent
import dispatch.DispatchFailed
import dispatch.DispatchSheetContent
import dispatch.DispatchSheetState
import dispatch.DispatchUnavailable
import dispatch.DispatchViewModel
import dispatch.RestaurantsFound
import dispatch.UserDispatchFailed
import dispatch.UserDispatchFound
import dispatch.UserDispatchResult
import dispatch.UserDispatchUnavailable
import dispatch.UserRestaurantsFound
import dispatch.ValueCollector
import app.compose2.c5_2
import app.compose2.i8_2
import app.compose2.z4_2
import events.OrderCompletedEvent
import experiment.ExperimentAnalytics
import experiment.ExperimentLogMessages
import app.metadata2.m1_2
import app.camera2.h0_2
import geocoding.ReverseGeocoder
import h3.v1_2
import h3.y0_2
import h3.z0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import locationsearch.LocationSearchViewModel
import app.storetime.AddressMapper
import ordering.SubmitResult
import restaurantsearch.RestaurantSearchResult
import restaurantsearch.SearchError
import restaurantsearch.SearchFailed
import restaurantsearch.SearchSucceeded
import restaurantsearch.SearchUnavailable
import submit.CloseEvent
import submit.SubmitLogMessages
import submit.SubmitUiState
import submit.SubmitViewModel
import tasks.SuspendTask
import tracking.OrderEvents
import tracking.OrderTrackingLogMessages
import tracking.SubmitCompletedEvent
import tracking.SubmitTrackingLogMessages
import app.ui.deals.m7_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.max

/**
 * Shared suspend block; [variant] selects which of the bundled coroutine bodies runs.
 */
class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Records the suspension point reached. 0 means the body has not started, each body stores the
     * next point's number just before a call that may suspend, and a resume with any label a body
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var resumeLabel = 0

    /**
     * Fixed at construction and passed unchanged to the copy made by create, except that a value
     * outside 0 to 28 is rebuilt through the Configuration constructor and so becomes 29.
     * invokeSuspend dispatches on it, and any value it does not match runs the final screen-size
     * body.
     */
    @JvmField
    val variant: Int

    /**
     * This is a var because create sets it from its value argument for variants 5, 9, 20, 21, 26,
     * 27 and 28. Bodies 9 and 20 set it to null once they have read what they need, so it is not
     * held while they are suspended.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second operand, fixed at construction. For variant 18 it holds the block to call, and for
     * variant 17 it holds the a40.s_2 that receives the block's result.
     */
    @JvmField
    val extra: Any?

    constructor(
        classifier: TextClassifier?,
        function: Function2<*, *, *>?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // Variant 18 keeps the classifier as receiver and the block as extra, so body 18 can skip
        // the block entirely when the classifier is null.
        variant = 18
        receiver = classifier
        // A null function passes this cast, but a non-null Function2 that is not a SuspendLambda
        // throws ClassCastException here.
        extra = function as SuspendLambda?
    }

    constructor(
        session: c0.a0_2?,
        continuation: Continuation<Any?>?,
        outputs: List<*>?
    ) : super(2, continuation) {
        // Variant 15 takes the session as receiver and the outputs list as extra. create rebuilds
        // it through this same constructor, whose continuation comes before the list.
        variant = 15
        receiver = session
        extra = outputs
    }

    constructor(
        animatable: c2.d_2?,
        configuration: Configuration?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // Variant 29 is the body that animates from the screen size. create's else branch also
        // builds through this constructor, so any variant that create does not match ends up here
        // as 29.
        variant = 29
        receiver = animatable
        extra = configuration
    }

    constructor(
        receiver: Any?,
        extra: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        // General form used by most variants. The variant is stored as given with no range check,
        // so an unknown number reaches invokeSuspend's final branch.
        this.variant = variant
        this.receiver = receiver
        this.extra = extra
    }

    constructor(
        extra: Any?,
        continuation: Continuation<Any?>?,
        variant: Int
    ) : super(2, continuation) {
        // receiver stays null here. create fills it afterwards from its value argument for the
        // variants that take their first operand from the caller.
        this.variant = variant
        this.extra = extra
    }

    constructor(
        function: Function1<*, *>?,
        deferred: a40.s_2?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        // Variant 17 stores the one-argument block as receiver and the a40.s_2 as extra. Body 17
        // calls the block and then passes its result, together with extra, to m7_2.c.
        variant = 17
        receiver = function as SuspendLambda?
        extra = deferred
    }

    /**
     * Body for variant 26. The first step calls c on the e40.e_2 in extra, with the c40.y_2 taken
     * from receiver and this continuation. If c suspends, the resume at label 1 only rethrows a
     * failure, and both paths end with Unit.
     */
    private fun collectToChannel(result: Result<Any?>): Any? {
        when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                val channel = receiver as c40.y_2
                val flow = extra as e40.e_2
                resumeLabel = 1
                // resumeLabel is set to 1 before the call, so a resume goes to the label-1 branch
                // and c is not called a second time.
                if (flow.c(channel, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Body for variant 27, the same shape as collectToChannel but calling g on the e40.f_2 in
     * extra with the d40.j_2 from receiver.
     */
    private fun collectIntoCollector(result: Result<Any?>): Any? {
        when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                val collector = receiver as d40.j_2
                val flow = extra as e40.f_2
                resumeLabel = 1
                // If g finishes without suspending, the body falls straight through to Unit on the
                // same step.
                if (flow.g(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Body for variant 28. It passes the receiver, which create took from its value argument, to
     * emit on the d40.j_2 in extra, and ends with Unit once emit has finished.
     */
    private fun emitValue(result: Result<Any?>): Any? {
        when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                val value = receiver
                val collector = extra as d40.j_2
                resumeLabel = 1
                // The emitted value is whatever create received as value. A null is passed along,
                // because receiver is not null-checked.
                if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Makes a fresh block for one run and leaves this instance with resumeLabel 0. Casting the
     * operands here means a type mismatch throws ClassCastException before any body code runs. For
     * example, create(x, c) for variant 9 gives a block whose receiver is x and whose extra is the
     * same SubmitViewModel.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val block = when (variant) {
            0 -> CoroutineBlock(receiver as h_2?, extra as v_2?, continuation, 0)
            1 -> CoroutineBlock(receiver as Job?, extra as r_2?, continuation, 1)
            2 -> CoroutineBlock(receiver as x_2?, extra as g_2?, continuation, 2)
            3 -> CoroutineBlock(receiver as androidx.compose.foundation.interaction.InteractionSource?, extra as androidx.compose.foundation.interaction.HoverInteraction.Enter?, continuation, 3)
            4 -> CoroutineBlock(receiver as androidx.compose.foundation.interaction.InteractionSource?, extra as androidx.compose.foundation.interaction.HoverInteraction.Exit?, continuation, 4)
            // The variants built with .also ignore the stored receiver and use the caller's value
            // instead.
            5 -> CoroutineBlock(extra as v0_2?, continuation, 5).also { it.receiver = value }
            6 -> CoroutineBlock(receiver as v1_2?, extra as View?, continuation, 6)
            7 -> CoroutineBlock(receiver as u1_2?, extra as n2_2?, continuation, 7)
            8 -> CoroutineBlock(receiver as n2.y_2?, extra as ax.p_2?, continuation, 8)
            9 -> CoroutineBlock(extra as SubmitViewModel?, continuation, 9).also { it.receiver = value }
            10 -> CoroutineBlock(receiver as ExperimentAnalytics?, extra as String?, continuation, 10)
            11 -> CoroutineBlock(receiver as CheckoutViewModel?, extra as String?, continuation, 11)
            12 -> CoroutineBlock(receiver as DispatchSheetState?, extra as i8_2?, continuation, 12)
            13 -> CoroutineBlock(receiver as DispatchViewModel?, extra as DispatchAddressModel?, continuation, 13)
            14 -> CoroutineBlock(receiver as DispatchViewModel?, extra as UserDispatchAddressModel?, continuation, 14)
            15 -> CoroutineBlock(receiver as c0.a0_2?, continuation, extra as List<*>?)
            16 -> CoroutineBlock(receiver as ak.d_2?, extra as c0.i_2?, continuation, 16)
            // The stored SuspendLambda goes back through the Function1-typed constructor, which
            // casts it to SuspendLambda again.
            17 -> CoroutineBlock(receiver as SuspendLambda? as Function1<*, *>?, extra as a40.s_2?, continuation)
            18 -> CoroutineBlock(receiver as TextClassifier?, extra as SuspendLambda? as Function2<*, *, *>?, continuation)
            19 -> CoroutineBlock(receiver as ReverseGeocoder?, extra as Location?, continuation, 19)
            20 -> CoroutineBlock(extra as LocationSearchViewModel?, continuation, 20).also { it.receiver = value }
            21 -> CoroutineBlock(extra as d3.a_2?, continuation, 21).also { it.receiver = value }
            22 -> CoroutineBlock(receiver as zd?, extra as c2.k_2?, continuation, 22)
            23 -> CoroutineBlock(receiver as c5_2?, extra as z4_2?, continuation, 23)
            24 -> CoroutineBlock(receiver as c5_2?, extra as androidx.compose.foundation.interaction.Interaction?, continuation, 24)
            25 -> CoroutineBlock(receiver as SnackbarData?, extra as androidx.compose.ui.platform.g_2?, continuation, 25)
            26 -> CoroutineBlock(extra as e40.e_2?, continuation, 26).also { it.receiver = value }
            27 -> CoroutineBlock(extra as e40.f_2?, continuation, 27).also { it.receiver = value }
            28 -> CoroutineBlock(extra as d40.j_2?, continuation, 28).also { it.receiver = value }
            else -> CoroutineBlock(receiver as c2.d_2?, extra as Configuration?, continuation)
        }
        return block as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation, or the cast throws. The copy's first step runs synchronously, and
     * its return is either the body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as Continuation<*>) as CoroutineBlock
        return when (variant) {
            // These bodies never complete normally.
            1, 2, 5, 7 -> {
                // For these variants the first step's return is dropped and the caller always gets
                // COROUTINE_SUSPENDED, so completion can only come later, through the completion
                // continuation.
                block.invokeSuspend(Result.success<Any?>(Unit))
                COROUTINE_SUSPENDED
            }
            else -> block.invokeSuspend(Result.success<Any?>(Unit))
        }
    }

    /**
     * Called with Result.success(Unit) on the first step and with the awaited call's outcome on
     * each resume. getOrThrow rethrows a failed outcome at the point where the body resumes, so
     * the surrounding try/catch, if there is one, handles it.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                // Waits one frame, then collects the state flow forever.
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // b_2 is built with selector 0 and wrapped in y0_2 for the call on
                        // z0_2.a(context).
                        val frameCallback = b_2(0)
                        resumeLabel = 1
                        // Label 1 is stored first, so a resume after this call continues with the
                        // flow lookup below rather than repeating the call.
                        if (z0_2.a(context).i0(y0_2(0, frameCallback), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // Label 2 is set only before the k call below. A resume there either rethrows
                    // the failure or reaches KotlinNothingValueException.
                    2 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flow = (receiver as h_2).i()
                // When i() returns null there is nothing to hand to k, and the body ends with Unit
                // right after the first call.
                if (flow != null) {
                    val collector = c_2(extra as v_2, 0)
                    resumeLabel = 2
                    // The return of k is not checked. COROUTINE_SUSPENDED is always reported, so
                    // the body ends only through a resume at label 2.
                    d40.i1_2.k(flow as d40.i1_2, collector, this)
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            1 -> {
                // Cursor blink: shown, then toggled every 500 ms; hidden again when cancelled or failed.
                val cursorState = extra as r_2
                // The entry label is saved because the second when needs it after resumeLabel may
                // have been changed to 1 in the first.
                val resumedAt = resumeLabel
                when (resumedAt) {
                    0 -> {
                        result.getOrThrow()
                        // A null previous job skips its k0_2.g call, and the body goes directly to
                        // setting 1.0.
                        val previousJob = receiver as Job?
                        if (previousJob != null) {
                            resumeLabel = 1
                            if (k0_2.g(previousJob, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    // Labels 2 to 4 are resumes from inside the try. Their result is checked
                    // there, so a failure also sets 0.0 in the catch.
                    2, 3, 4 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var delayBeforeLoop = true
                    when (resumedAt) {
                        // A fresh start and a resume after the previous job share this path. 1.0
                        // is set, and if cursorState.a is false the body suspends on r0_2.a
                        // instead of entering the loop.
                        0, 1 -> {
                            cursorState.c.i(1.0f)
                            if (!cursorState.a) {
                                resumeLabel = 2
                                // The return of r0_2.a is not checked. Label 2 means the only
                                // resume for this branch rethrows or reaches
                                // KotlinNothingValueException.
                                r0_2.a(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                        2 -> {
                            result.getOrThrow()
                            throw KotlinNothingValueException()
                        }
                        // Label 3 resumes after a 1.0 phase, so skipping the extra wait lets the
                        // loop begin by setting 0.0.
                        3 -> {
                            result.getOrThrow()
                            delayBeforeLoop = false
                        }
                        else -> {
                            // Label 4 resumes after a 0.0 phase. Setting 1.0 here and then taking
                            // the label-3 wait below puts the sequence back in step with the loop.
                            result.getOrThrow()
                            cursorState.c.i(1.0f)
                        }
                    }
                    if (delayBeforeLoop) {
                        resumeLabel = 3
                        if (r0_2.b(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Trace: start sets 1.0 and waits at label 3, then 0.0 waits at label 4, then
                    // 1.0 waits at label 3, and the cycle repeats. The loop has no break, so it
                    // ends only when a call throws.
                    while (true) {
                        cursorState.c.i(0.0f)
                        resumeLabel = 4
                        if (r0_2.b(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        cursorState.c.i(1.0f)
                        resumeLabel = 3
                        if (r0_2.b(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // Because the loop never exits normally, this catch is the only way out of the
                    // try, and it always sets 0.0 before rethrowing.
                    cursorState.c.i(0.0f)
                    throw e
                }
            }

            2 -> {
                when (resumeLabel) {
                    // Label 0 does no check here. The getOrThrow after the when covers it.
                    0 -> {}
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                resumeLabel = 1
                // The return of u2_2.a is not checked and COROUTINE_SUSPENDED is returned, so the
                // body finishes only when a resume at label 1 throws.
                u2_2.a(receiver as x_2, extra as g_2, this)
                return COROUTINE_SUSPENDED
            }

            3 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The stored InteractionSource is cast to MutableInteractionSource, which
                        // throws ClassCastException if it is another kind.
                        val source = receiver as androidx.compose.foundation.interaction.MutableInteractionSource
                        resumeLabel = 1
                        // Passes the stored HoverInteraction.Enter to the source's a method. A
                        // return other than COROUTINE_SUSPENDED finishes the body with Unit on
                        // this same step.
                        if (source.a(extra as androidx.compose.foundation.interaction.HoverInteraction.Enter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = receiver as androidx.compose.foundation.interaction.MutableInteractionSource
                        resumeLabel = 1
                        // Same as variant 3, but with the stored HoverInteraction.Exit.
                        if (source.a(extra as androidx.compose.foundation.interaction.HoverInteraction.Exit, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            5 -> {
                // Starts the input session and suspends until cancelled.
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val session = receiver as g2_2
                        val inputOwner = extra as v0_2
                        // The session is written back into receiver before suspending, so it stays
                        // reachable from this block while it waits.
                        receiver = session
                        resumeLabel = 1
                        // a40.m wraps the intercepted form of this continuation. q, then t, then p
                        // are called on it in that order, and only p's return decides whether the
                        // body suspends.
                        val continuation = a40.m(1, intercepted())
                        continuation.q()
                        val inputState = inputOwner.b
                        val inputSource = inputState.a
                        inputSource.c()
                        // inputState.b is set to a j5.e0_2 built from the state and its a member,
                        // after c has been called on that member.
                        inputState.b.set(j5.e0_2(inputState, inputSource))
                        // t receives an a4_2 built with selector 4, the session and the input
                        // owner.
                        continuation.t(a4_2(4, session, inputOwner))
                        if (continuation.p() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any resume that does not throw, and any non-suspending return from p, reaches
                // KotlinNothingValueException.
                throw KotlinNothingValueException()
            }

            6 -> {
                // Clears the view's composition context tag once the recomposer is done.
                val recomposer = receiver as v1_2
                val view = extra as View
                // The entry label is saved so the try knows whether to start the j1_2.n call or
                // only check its outcome.
                val resumedAt = resumeLabel
                when (resumedAt) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (resumedAt == 0) {
                        resumeLabel = 1
                        // Label 1 is stored before the call, so the resume goes through the else
                        // branch to getOrThrow.
                        val awaited = j1_2.n(recomposer.u, au.e_2(2, null, 7), this)
                        if (awaited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    // The tag is cleared only when x3_2.b(view) returns this same recomposer
                    // instance. Any other value leaves the tag as it is.
                    if (x3_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // Normal completion makes the same identity check, so both the failing path and
                // the normal path clear the tag under the same condition.
                if (x3_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }

            7 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow: d40.i_2 = receiver as u1_2
                        // c_2 is built from the n2_2 with selector 1, while body 0 builds it with
                        // selector 0.
                        val collector = c_2(extra as n2_2, 1)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A normal return from collect, or a resume that does not fail, ends in
                // KotlinNothingValueException.
                throw KotlinNothingValueException()
            }

            8 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as n2.y_2
                        // Only the a field of the ax.p_2 is passed on, together with the stored
                        // n2.y_2, to the static g call.
                        val page = (extra as ax.p_2).a
                        resumeLabel = 1
                        if (n2.y_2.g(state, page, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            9 -> {
                // Submits, then emits the close event and, on success, tracks it.
                val viewModel = extra as SubmitViewModel
                val events = viewModel.events
                var failure: Throwable? = null
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // showLoading runs before the try, so it is not undone by the catch.
                        // hideLoading is called later on both outcomes.
                        viewModel.showLoading()
                        try {
                            val repository = viewModel.repository
                            // A stored state value that is not a SubmitUiState throws
                            // ClassCastException inside the try, so it is recorded as a failure
                            // like a failed submit.
                            val itemId = ((viewModel.uiState.a as MutableStateFlow<Any?>).value as SubmitUiState).content.item.id
                            receiver = null
                            resumeLabel = 1
                            // A synchronous throw here and a failure delivered on the label-1
                            // resume both end up in failure, so one branch below handles both.
                            if (repository.service.submit(itemId, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Failures are logged with SubmitLogMessages.submitFailed, and tracking is skipped
                // on this path.
                if (failure != null) {
                    nt.b_2.f(failure, SubmitLogMessages.submitFailed, null, 12)
                    m6.m.j()
                    // Each pass builds a new list from the value just read with CloseEvent
                    // appended, and the loop stops once events.g returns true. For example, [A]
                    // becomes [A, CloseEvent].
                    while (true) {
                        val value = events.value
                        if (events.g(value, (value as List<Any?>) + CloseEvent.INSTANCE)) break
                    }
                    // hideLoading runs after the close event has been appended, on the failure
                    // path as well as the success path.
                    viewModel.hideLoading()
                } else {
                    m6.m.j()
                    while (true) {
                        val value = events.value
                        if (events.g(value, (value as List<Any?>) + CloseEvent.INSTANCE)) break
                    }
                    // A tracking failure is logged with SubmitTrackingLogMessages.trackFailed and
                    // not rethrown, so hideLoading below still runs.
                    try {
                        viewModel.tracking.tracker.track(SubmitCompletedEvent.INSTANCE)
                    } catch (e: Throwable) {
                        nt.b_2.f(e, SubmitTrackingLogMessages.trackFailed, null, 12)
                    }
                    viewModel.hideLoading()
                }
                return Unit
            }

            10 -> {
                // Identifies the user for experiments on the IO dispatcher; failures are only logged.
                val userId = extra as String
                val experimentAnalytics = receiver as ExperimentAnalytics
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val anonymousId = experimentAnalytics.client.identity.anonymousId
                            // Both ids are logged before SuspendTask is built with them.
                            nt.b_2.b("Analytics Experiment userId: $userId", null, 6)
                            nt.b_2.b("Analytics Experiment anonymousId: $anonymousId", null, 6)
                            // h40.d_2.b is passed to k0_2.y together with a SuspendTask built from
                            // the analytics object, the anonymous id and the user id.
                            val dispatcher = h40.d_2.b
                            val task = SuspendTask(experimentAnalytics, anonymousId, userId, null, 2)
                            resumeLabel = 1
                            if (k0_2.y(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            nt.b_2.f(e, ExperimentLogMessages.identifyFailed, null, 12)
                        }
                    }
                    // A failure delivered on resume is logged with the same message, so both paths
                    // end in Unit.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        nt.b_2.f(e, ExperimentLogMessages.identifyFailed, null, 12)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            11 -> {
                val checkout = receiver as CheckoutViewModel
                val submitResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // isSubmitting becomes true through a retry loop that stops once g returns
                        // true, before the order is sent.
                        val submitting = checkout.isSubmitting
                        while (true) {
                            val value = submitting.value
                            if (submitting.g(value, true)) break
                        }
                        val orderService = checkout.orderService
                        val orderId = checkout.currentOrder().id
                        resumeLabel = 1
                        // submitResult is assigned once on either path: from a direct return here,
                        // or from the resume value at label 1.
                        submitResult = orderService.submit(orderId, this)
                        if (submitResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> submitResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only SubmitResult.FAILURE takes the failure path, and any other value counts as
                // placed. A result that is not a SubmitResult throws ClassCastException.
                if (submitResult as SubmitResult == SubmitResult.FAILURE) {
                    val submitting = checkout.isSubmitting
                    while (true) {
                        val value = submitting.value
                        if (submitting.g(value, false)) break
                    }
                    // On failure, isSubmitting is reset before the log entry and the event append.
                    nt.b_2.e(CheckoutLogMessages.submitFailed, null, 6)
                    val event: CheckoutEvent = OrderFailedEvent.INSTANCE
                    val events = checkout.events
                    while (true) {
                        val value = events.value
                        val list = value as List<Any?>
                        // The timestamp is written to the shared OrderFailedEvent instance on
                        // every pass, so a retry refreshes it before appending.
                        event.timestamp = m6.m.j()
                        if (events.g(value, list + event)) break
                    }
                } else {
                    val analyticsLogger = checkout.analyticsLogger
                    val source = extra as String
                    val order = checkout.currentOrder()
                    // A null restaurant gives an empty name rather than skipping the analytics
                    // event.
                    val restaurantName = checkout.restaurant?.name ?: ""
                    // extra is the source string stored at construction.
                    analyticsLogger.log(OrderCompletedEvent(source, order, restaurantName))
                    val orderTracking = checkout.orderTracking
                    val trackedOrder = checkout.currentOrder()
                    // A tracking failure is logged with OrderTrackingLogMessages.trackFailed and
                    // does not stop the isSubmitting reset or the OrderPlacedEvent append below.
                    try {
                        (orderTracking.c as AnalyticsTracker).track((orderTracking.b as OrderEvents).create(trackedOrder))
                    } catch (e: Throwable) {
                        nt.b_2.f(e, OrderTrackingLogMessages.trackFailed, null, 12)
                    }
                    // On success, isSubmitting goes back to false only after both analytics calls,
                    // so it stays true while they run.
                    val submitting = checkout.isSubmitting
                    while (true) {
                        val value = submitting.value
                        if (submitting.g(value, false)) break
                    }
                    val event: CheckoutEvent = OrderPlacedEvent.INSTANCE
                    val events = checkout.events
                    while (true) {
                        val value = events.value
                        val list = value as List<Any?>
                        event.timestamp = m6.m.j()
                        if (events.g(value, list + event)) break
                    }
                }
                return Unit
            }

            12 -> {
                // Shows the sheet for content, hides it for the error states.
                val sheetState = extra as i8_2
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as DispatchSheetState
                        // DispatchSheetContent leads to sheetState.d under label 1. The two error
                        // singletons lead to sheetState.b under label 2.
                        if (state is DispatchSheetContent) {
                            resumeLabel = 1
                            if (sheetState.d(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            // Any other state throws NoWhenBranchMatchedException before either
                            // sheet call is made.
                            if (!state.equals(DispatchFailed.INSTANCE) && !state.equals(DispatchUnavailable.INSTANCE)) {
                                throw NoWhenBranchMatchedException()
                            }
                            resumeLabel = 2
                            if (sheetState.b(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Both labels only check the outcome, because nothing follows either call.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            13 -> {
                val address = extra as DispatchAddressModel
                val viewModel = receiver as DispatchViewModel
                val searchResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // isLoading is written with k(null, true) before the search and with
                        // k(null, false) at the end of every branch that does not throw.
                        viewModel.isLoading.k(null, true)
                        val dispatchRepository = viewModel.dispatchRepository
                        resumeLabel = 1
                        searchResult = dispatchRepository.searchRestaurants(address, this)
                        if (searchResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> searchResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val restaurantResult = searchResult as RestaurantSearchResult
                val status = restaurantResult.status
                // On SearchSucceeded each Restaurant is mapped through restaurantMapper, and one
                // RestaurantsFound event carries the mapped list and the searched address.
                if (status.equals(SearchSucceeded.INSTANCE)) {
                    val restaurants = (restaurantResult.restaurants as Iterable<Restaurant>).map {
                        viewModel.restaurantMapper.map(it)
                    }
                    val event: DispatchEvent = RestaurantsFound(restaurants, address)
                    event.timestamp = m6.m.j()
                    val events = viewModel.events
                    // The new list is the current value plus the event, written in one k call. For
                    // example, [E1] becomes [E1, RestaurantsFound].
                    events.k(null, (events.value as Collection<Any?>) + event)
                } else if (status.equals(SearchUnavailable.INSTANCE)) {
                    viewModel.errors.k(null, DispatchUnavailable.INSTANCE)
                } else {
                    // SearchFailed, or any SearchError, reports DispatchFailed. Any other status
                    // throws NoWhenBranchMatchedException, and the isLoading reset below is
                    // skipped.
                    if (!status.equals(SearchFailed.INSTANCE) && status !is SearchError) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.errors.k(null, DispatchFailed.INSTANCE)
                }
                viewModel.isLoading.k(null, false)
                return Unit
            }

            14 -> {
                val userAddress = extra as UserDispatchAddressModel
                val viewModel = receiver as DispatchViewModel
                val searchResult: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        viewModel.isLoading.k(null, true)
                        val userDispatchSearch = viewModel.userDispatchSearch
                        resumeLabel = 1
                        searchResult = userDispatchSearch.search(userAddress, this)
                        if (searchResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> searchResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dispatchResult = searchResult as UserDispatchResult
                // Maps restaurants as variant 13 does, but the event also carries the
                // dispatchAddress returned by the search, next to the user's address.
                if (dispatchResult is UserDispatchFound) {
                    val restaurants = (dispatchResult.restaurants as Iterable<Restaurant>).map {
                        viewModel.restaurantMapper.map(it)
                    }
                    val dispatchAddress = dispatchResult.dispatchAddress
                    val event: DispatchEvent = UserRestaurantsFound(restaurants, dispatchAddress, userAddress)
                    event.timestamp = m6.m.j()
                    val events = viewModel.events
                    events.k(null, (events.value as Collection<Any?>) + event)
                } else if (dispatchResult == UserDispatchUnavailable.INSTANCE) {
                    viewModel.errors.k(null, DispatchUnavailable.INSTANCE)
                } else {
                    // Any other result throws NoWhenBranchMatchedException before isLoading is
                    // reset.
                    if (dispatchResult != UserDispatchFailed.INSTANCE) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.errors.k(null, DispatchFailed.INSTANCE)
                }
                viewModel.isLoading.k(null, false)
                return Unit
            }

            15 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // c0.a0_2.l is applied to the stored session first, and h is called on the
                        // value it returns, with the outputs list.
                        val session = c0.a0_2.l(receiver as c0.a0_2)
                        val outputs = extra as List<*>
                        val deferred: n0_2 = session.h(outputs)
                        resumeLabel = 1
                        // Returns q's result directly. A ready value ends the body, and
                        // COROUTINE_SUSPENDED means the label-1 resume returns the awaited value
                        // as it is.
                        return (deferred as a40.s_2).q(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            16 -> {
                // Configures the camera session and reports whether it succeeded.
                val configured: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val controller = (receiver as ak.d_2).c as f0.z_2
                        val config = (extra as c0.i_2).a
                        resumeLabel = 1
                        // The lookup runs while synchronized on controller.c. If controller.d is
                        // true it throws IllegalStateException("Check failed.") before reading
                        // anything.
                        val session = synchronized(controller.c) {
                            if (controller.d) {
                                throw IllegalStateException("Check failed.")
                            }
                            (controller.a.w.get() as k0.a_2).d
                        }
                        // A null lookup result throws "Required value was null.", so the h0_2 call
                        // never receives null.
                        if (session == null) {
                            throw IllegalStateException("Required value was null.")
                        }
                        // The result of a is stored in configured whether it returns at once or
                        // arrives through the label-1 resume.
                        configured = (session as h0_2).a(config, this)
                        if (configured === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> configured = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // extra is read again after the resume, because the locals of the first step are
                // not kept across suspension.
                val request = extra as c0.i_2
                val sessionResult = configured as f0.h0_2
                // The per-stream text is built only when vl.c9_2.f("CXCP") returns true. Each
                // stream gives one entry with its size, format and dynamic range profile.
                if (vl.c9_2.f("CXCP")) {
                    val outputs = (request.a.b as Iterable<f0.b0_2>).map { output ->
                        (output.a as Iterable<f0.z0_2>).map { stream ->
                            "size=" + stream.a + ", format=" + m1_2.b(stream.b) + ", dynamicRangeProfile" + stream.e
                        }
                    }
                    java.util.Objects.toString(request.a.g)
                    outputs.toString()
                }
                // Returns true only when the result's a field equals 1, and false for every other
                // value.
                return sessionResult.a == 1
            }

            17 -> {
                val deferred: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as SuspendLambda
                        resumeLabel = 1
                        // The stored one-argument block is invoked with this continuation as its
                        // only argument.
                        deferred = (block as Function1<Any?, Any?>).invoke(this)
                        if (deferred === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> deferred = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block's result must be an n0_2, or this cast throws. It is passed together
                // with the stored a40.s_2.
                m7_2.c(deferred as n0_2, extra as a40.s_2)
                return Unit
            }

            18 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // A null classifier returns null at once, without invoking the block or
                        // changing resumeLabel.
                        val classifier = receiver as TextClassifier?
                        if (classifier != null) {
                            val block = extra as SuspendLambda
                            resumeLabel = 1
                            // The block's return is passed straight through. If it suspends, the
                            // label-1 resume returns its final value.
                            return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                        }
                        return null
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            19 -> {
                // Reverse-geocodes the location; the blocking API is used below Android 13.
                val location = extra as Location
                val reverseGeocoder = receiver as ReverseGeocoder
                val found: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val geocoder = Geocoder(reverseGeocoder.context)
                        // Below API 33 the answer comes back from this first step with no
                        // suspension and no label change.
                        if (Build.VERSION.SDK_INT < 33) {
                            // At most one address is requested for the location's latitude and
                            // longitude.
                            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                            // Only the first address is mapped. A null or empty list gives null.
                            if (addresses != null && !addresses.isEmpty()) {
                                return AddressMapper.toSearchLocation(addresses[0])
                            }
                            return null
                        }
                        resumeLabel = 1
                        // On API 33 and above the lookup goes through ReverseGeocoder.geocode, and
                        // its result arrives either directly or through the label-1 resume.
                        found = ReverseGeocoder.geocode(reverseGeocoder, geocoder, location, this)
                        if (found === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> found = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The value must be a SearchLocation or null, or the cast throws
                // ClassCastException.
                return found as SearchLocation?
            }

            20 -> {
                // Searches locations for the query and keeps only those with an address.
                val locations: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val query = receiver as j5.z_2
                        val locationRepository = (extra as LocationSearchViewModel).locationRepository
                        // Only query.a.b is passed to the repository search.
                        val text = query.a.b
                        receiver = null
                        resumeLabel = 1
                        locations = locationRepository.search(text, this)
                        if (locations === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> locations = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps the entries whose address is non-null with non-zero length. For example,
                // three results where one has a null address yield two.
                return (locations as Iterable<*>).filter { location ->
                    val address = (location as SearchLocation).address
                    address != null && address.length != 0
                }
            }

            21 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val source = extra as d3.a_2
                        // The a member of the MutableInteractionSource in source.a is collected by
                        // a ValueCollector built with 3, the source and the scope.
                        val interactions = (source.a as androidx.compose.foundation.interaction.MutableInteractionSource).a
                        val collector = ValueCollector(3, source, scope)
                        resumeLabel = 1
                        // collect's return is not checked and COROUTINE_SUSPENDED is always
                        // reported. Only a resume at label 1 ends the body with Unit.
                        interactions.collect(collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            22 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Animates the c2.d_2 held in the zd's c field toward 0.0 with the c2.k_2
                        // from extra. The final 12 is passed as given.
                        val animatable = (receiver as zd).c as c2.d_2
                        val animationSpec = extra as c2.k_2
                        resumeLabel = 1
                        if (c2.d_2.b(animatable, 0.0f, animationSpec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            23 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as c5_2
                        val target = extra as z4_2
                        val first = target.a
                        val second = target.b
                        val fourth = target.d
                        val third = target.c
                        resumeLabel = 1
                        // The four fields are copied from target to state as follows: a and b go
                        // across directly, target.d goes into state.c, and target.c goes into
                        // state.d.
                        state.a = first
                        state.b = second
                        state.c = fourth
                        state.d = third
                        // state.b runs only after all four fields have been written, so it sees
                        // the new values.
                        if (state.b(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = receiver as c5_2
                        resumeLabel = 1
                        // Passes the stored Interaction to state.a, and the body ends with Unit
                        // once that call has finished.
                        if (state.a(extra as androidx.compose.foundation.interaction.Interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            25 -> {
                // Dismisses the snackbar after its duration, adjusted for accessibility where available.
                val snackbarData = receiver as SnackbarData?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // A null snackbar ends the body at once with Unit, before any label is
                        // set.
                        if (snackbarData == null) {
                            return Unit
                        }
                        val visuals = snackbarData.a
                        val duration = visuals.duration
                        val hasAction = visuals.b() != null
                        val accessibility = extra as androidx.compose.ui.platform.g_2?
                        var delayMillis = when (duration.ordinal) {
                            // duration.ordinal values 0, 1 and 2 map to 4000, 10000 and
                            // Long.MAX_VALUE. Any other ordinal throws
                            // NoWhenBranchMatchedException.
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Without the accessibility object, the mapped value is used unchanged.
                        if (accessibility != null) {
                            val manager = (accessibility as androidx.compose.ui.platform.h_2).a
                            var adjusted = Long.MAX_VALUE
                            // Only values below Int.MAX_VALUE are adjusted. Long.MAX_VALUE goes to
                            // the else branch and stays the same.
                            if (delayMillis < 2147483647L) {
                                // contentFlags is 7 when the snackbar has an action and 3 when it
                                // has none, and it is used only on API 29 and up.
                                val contentFlags = if (hasAction) 7 else 3
                                if (Build.VERSION.SDK_INT >= 29) {
                                    val recommended = h1_2.a(manager, delayMillis.toInt(), contentFlags)
                                    // An Int.MAX_VALUE recommendation leaves adjusted at
                                    // Long.MAX_VALUE. Any other recommendation replaces the value;
                                    // for example, 4000 recommended as 6000 becomes 6000.
                                    if (recommended != Int.MAX_VALUE) {
                                        adjusted = recommended.toLong()
                                    }
                                } else if (!hasAction || !manager.isTouchExplorationEnabled) {
                                    adjusted = delayMillis
                                }
                            } else {
                                adjusted = delayMillis
                            }
                            delayMillis = adjusted
                        }
                        resumeLabel = 1
                        if (r0_2.b(delayMillis, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // snackbarData is non-null here, because the null case returned before label 1 was
                // ever set.
                val continuation = snackbarData!!.b
                // The continuation is resumed with Dismissed only when v() returns true. Otherwise
                // the body just ends with Unit.
                if (continuation.v()) {
                    continuation.resumeWith(Result.success(e3.c9_2.Dismissed))
                }
                return Unit
            }

            26 -> return collectToChannel(result)

            27 -> return collectIntoCollector(result)

            28 -> return emitValue(result)

            else -> {
                // Animates to a target scaled from the screen size.
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = receiver as c2.d_2
                        val configuration = extra as Configuration
                        // The target is the larger of height/100 and width/150, times 1.5. For
                        // example, 800 dp by 400 dp gives max(8.0, 2.67) × 1.5 = 12.0.
                        val target = max(configuration.screenHeightDp / 100.0f, configuration.screenWidthDp / 150.0f) * 1.5f
                        resumeLabel = 1
                        // ex.b_2.a is passed as the animation spec, null as the fourth argument
                        // and 12 as the last.
                        if (c2.d_2.b(animatable, target, ex.b_2.a, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
