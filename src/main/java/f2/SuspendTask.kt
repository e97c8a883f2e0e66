/*
 * Holds the bodies of many two-argument suspend lambdas in one SuspendLambda subclass and picks
 * the body by taskIndex: scroll and wheel input handling, camera availability callbacks,
 * view-model work for promos, restaurants, sign-up, cart, location search and favorite deletion,
 * and session startup. Each call to invoke goes through create, which builds a fresh instance
 * carrying firstArg, secondArg and the index, and then runs invokeSuspend on it with a Unit
 * result. Every body is a small state machine on label. Before a suspending call it sets label
 * and, where a later step needs a value, stores it in firstArg. It returns COROUTINE_SUSPENDED
 * when the callee suspends, and on resume it continues in the branch for the saved label. In the
 * view-model bodies, failures of the repository and use-case calls are caught and logged through
 * ErrorLogger, and are then turned into state changes or events instead of being rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package f2

import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.util.Log
import app.bottomnav.BottomNavLoadCartError
import bottomnav.LoadCartError
import app.braze.BrazeContentCardsRepository
import app.braze.BrazeDashboardPromoRepository
import app.braze.DashboardPromoDependencies
import cartscreen.CartViewModel
import app.cart2.DeleteFavoriteOrderError
import app.cart2.FavoriteOrderDeleteSuccess
import app.cart2.FavoriteOrderError
import com.apollographql.apollo.api.ApolloRequest
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import app.dashboard.DashboardViewModel
import app.dashboard.LoadAppPromosError
import dispatch.TaskDispatcher
import app.compose2.eb_2
import app.ui.deals.ErrorMessages
import app.camera2.h4_2
import app.camera2.r3_2
import app.camera2.s3_2
import app.camera2.t3_2
import app.camera2.u3_2
import app.camera2.v3_2
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import locator.SearchError
import locator.SearchFailure
import locator.SearchSuccess
import logging.ErrorLogger
import app.favorites.nav.ErrorState
import app.favorites.nav.RestaurantLocationState
import app.favorites.nav.RestaurantLocationViewModel
import app.compose.ui.ResultsWithLocationState
import signup.ConsentState
import signup.LoadRestaurantError
import signup.RestaurantState
import signup.SignUpError
import signup.SignUpFormState
import signup.SignUpResult
import signup.SignUpStatus
import signup.SignUpViewModel
import tracking.RestaurantSearchScreen

/**
 * Several suspend lambdas sharing one class; [taskIndex] selects which body runs.
 */
class SuspendTask(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val taskIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running body. It is 0 on a fresh instance, and each body raises it just
     * before a call that may suspend, so the next invokeSuspend skips straight to the code after
     * that call.
     */
    @JvmField
    var label = 0

    /**
     * Leaves firstArg null. The bodies built this way either get firstArg from the invocation
     * value in create, or (tasks 7 and 16) use it only to hold their own state across a
     * suspension.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, taskIndex: Int) :
        this(null, secondArg, completion, taskIndex)

    /**
     * Fixes taskIndex at 0, so this instance runs the scroll body that reads the scrollable's c
     * and b fields and hands them on together with the interaction.
     */
    constructor(scrollable: j_2, interaction: ab.i_2, completion: Continuation<Any?>?) :
        this(scrollable, interaction, completion, 0)

    /**
     * Builds a new instance for every invocation, so each run starts at label 0 and the receiver's
     * own label and firstArg are never changed. For example, a task-3 receiver copies both of its
     * arguments and ignores value, while a task-12 receiver puts the event passed as value into
     * firstArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (taskIndex) {
            // These bodies receive the invocation argument as their first value.
            1, 2, 9, 10, 11, 12, 20, 25 -> {
                val created = SuspendTask(secondArg, continuation, taskIndex)
                created.firstArg = value
                created
            }
            // Tasks 7 and 16 ignore the invocation value and start with firstArg null, because
            // they later write their view model or user there before suspending.
            7, 16 -> SuspendTask(secondArg, continuation, taskIndex)
            else -> SuspendTask(firstArg, secondArg, continuation, taskIndex)
        }
        return task as Continuation<Unit>
    }

    /**
     * The second parameter is the caller's continuation. The new instance runs at once with a Unit
     * result, which takes the label-0 path of the selected body.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success<Any?>(Unit))

    /**
     * Dispatches on taskIndex. Any index not listed, including 29 and above, falls into the
     * favorite-deletion body at the end.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (taskIndex) {
            // Makes one call with user-input priority. After a resume at label 1 the body only
            // rethrows a failure or finishes with Unit.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollable = firstArg as j_2
                        val mutex = scrollable.c
                        val scrollLogic = scrollable.b
                        val priority = androidx.compose.foundation.s1_2.UserInput
                        val interaction = secondArg as ab.i_2
                        label = 1
                        // Builds w1_2 from the UserInput priority, the scrollable's c and b fields
                        // and the interaction, then passes it to a40.h0_2.c with this task as the
                        // continuation.
                        if (a40.h0_2.c(
                                androidx.compose.foundation.w1_2(priority, mutex, interaction, scrollLogic, null),
                                this,
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Gets a Job from a40.k0_2.s, waits for one value from the channel in secondArg, and
            // returns that value cast to f1_2. job.k(null) is called exactly once on every path:
            // after a failed receive, a failed resume, a failed cast, or a normal result.
            1 -> {
                val job: Job
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        job = a40.k0_2.s(firstArg as CoroutineScope, null, null, g1_2(2, null, 0), 3)
                        received = try {
                            val channel = secondArg as c40.m
                            // The Job is kept in firstArg because locals are lost across a
                            // suspension, and the label-1 branch reads it back from there.
                            firstArg = job
                            label = 1
                            channel.f(this)
                        } catch (e: Throwable) {
                            // A throw from the receive call still reaches job.k(null) before it
                            // propagates, so the Job is never left without that call.
                            job.k(null)
                            throw e
                        }
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        job = firstArg as Job
                        received = try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            job.k(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Even a value of the wrong type leads to job.k(null) before the
                // ClassCastException is rethrown.
                val event = try {
                    received as f1_2
                } catch (e: Throwable) {
                    job.k(null)
                    throw e
                }
                job.k(null)
                event
            }
            // Loops over the channel in wheelLogic.e for as long as a40.k0_2.o accepts the scope's
            // context, and hands each received f1_2 to m1_2.a. Label 1 means the task resumed with
            // a received event, and label 2 means it resumed after m1_2.a finished.
            2 -> {
                val wheelLogic = secondArg as m1_2
                // Labels 1 and 2 both pass this check. What each one means is settled inside the
                // try below, so that a failure on resume also reaches the cleanup of wheelLogic.g.
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = firstArg as CoroutineScope
                var event: Any? = null
                // hasEvent lets a label-1 resume skip the receive and go straight to processing
                // the delivered value. For example, after a label-1 resume with event E, E is
                // processed, label becomes 2, and the next turn of the loop checks the context
                // again and receives a new event.
                var hasEvent = false
                try {
                    if (label == 1) {
                        event = result.getOrThrow()
                        hasEvent = true
                    } else if (label == 2) {
                        result.getOrThrow()
                    }
                    while (true) {
                        if (!hasEvent) {
                            // The loop ends normally only here, when a40.k0_2.o returns false for
                            // the scope's context. That path then clears wheelLogic.g below.
                            if (!a40.k0_2.o(scope.coroutineContext)) {
                                break
                            }
                            val channel = wheelLogic.e
                            // The scope is saved in firstArg before each suspension because the
                            // resumed call reads it back from there.
                            firstArg = scope
                            label = 1
                            event = channel.f(this)
                            if (event === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // Resets the flag so that the next iteration goes back to receiving
                        // instead of processing the same event again.
                        hasEvent = false
                        val wheelEvent = event as f1_2
                        // Both thresholds are read again for every event, so any change in
                        // wheelLogic.d applies from the next event on.
                        val firstThreshold = wheelLogic.d.S(e1_2.a)
                        val secondThreshold = wheelLogic.d.S(e1_2.b)
                        val scrollingLogic = wheelLogic.a
                        firstArg = scope
                        label = 2
                        if (m1_2.a(wheelLogic, scrollingLogic, wheelEvent, firstThreshold, secondThreshold, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // wheelLogic.g is set to null both when a failure propagates and when the loop
                    // ends normally, so neither exit leaves it set.
                    wheelLogic.g = null
                    throw e
                }
                wheelLogic.g = null
                Unit
            }
            // Passes the block in secondArg to the scroll logic's f with UserInput priority and
            // finishes when that call returns.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollLogic = firstArg as t2_2
                        val priority = androidx.compose.foundation.s1_2.UserInput
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        label = 1
                        if (scrollLogic.f(priority, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Scrolls by a delta built from state.a and a sign. The sign is -1.0f when state.b is
            // true and 1.0f when it is false, so with state.b true, r5.q_2.f gets state.a and
            // -1.0f.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = firstArg as w_2
                        val sign = if (state.b) -1.0f else 1.0f
                        val scrollLogic = (secondArg as m2_2).z
                        val delta = r5.q_2.f(state.a, sign)
                        label = 1
                        if (scrollLogic.b(delta, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs two waits in fixed order. First job.N, then state.c only after N has finished.
            // Label 1 resumes into the c call, and label 2 returns Unit at once.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = firstArg as Job
                        label = 1
                        if (job.N(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This point is reached both on the first pass, when N did not suspend, and on a
                // label-1 resume, so state.c is always called after N.
                val state = secondArg as q1_2
                label = 2
                if (state.c(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Calls scrollState.c with PreventUserInput only while focus.a() is true, and
            // afterwards may call scrollState.a().
            6 -> {
                val focus = firstArg as a4.b0_2
                val scrollState = secondArg as eb_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if ((focus as a4.c0_2).a()) {
                            val priority = androidx.compose.foundation.s1_2.PreventUserInput
                            label = 1
                            if (scrollState.c(priority, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // focus.a() is read again after the possible suspension. scrollState.a() runs only
                // when scrollState.b() is true and focus.a() has become false.
                if (scrollState.b() && !(focus as a4.c0_2).a()) {
                    scrollState.a()
                }
                Unit
            }
            // Loads the dashboard promos and writes the list into viewModel.promos. Any failure,
            // from the load, the cast to List or the state write, is logged with
            // LoadAppPromosError and not rethrown.
            7 -> {
                val viewModel: DashboardViewModel
                var loaded: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        viewModel = secondArg as DashboardViewModel
                        try {
                            val loader = viewModel.dashboardPromoLoader
                            // The view model is saved in firstArg so that the label-1 branch can
                            // read it back after the load resumes.
                            firstArg = viewModel
                            label = 1
                            // The promo loader is wrapped as c0.x0_2(loader, null, 9) and run
                            // through a40.h0_2.c. A synchronous throw here is caught just like a
                            // failed resume.
                            loaded = a40.h0_2.c(c0.x0_2(loader, null, 9), this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        viewModel = firstArg as DashboardViewModel
                        try {
                            loaded = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Folds the load failure and any failure of the cast or the state write into one
                // Result, so there is a single place that logs.
                val outcome: Result<Unit> = if (failure != null) {
                    Result.failure(failure)
                } else {
                    try {
                        val promos = loaded as List<*>
                        val promoState = viewModel.promos
                        // Retries until g accepts the current value paired with the new list. The
                        // list replaces the old promos whole and does not depend on them, and an
                        // empty list is written as it is.
                        do {
                            val current = promoState.value
                        } while (!promoState.g(current, promos))
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    ErrorLogger.log(error, LoadAppPromosError)
                }
                Unit
            }
            // Drives the animatable in firstArg toward the float returned by g() on the h3.k2_2 in
            // secondArg.
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = firstArg as c2.d_2
                        val target: Float = (secondArg as h3.k2_2).g()
                        label = 1
                        if (animatable.e(target, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Registers a camera availability callback tied to the scope, then passes dw.i_2(21,
            // manager, callback) with the scope to c40.w_2.a. The registration is made before that
            // call, so it is in place for as long as the call runs.
            9 -> {
                val holder = secondArg as com.google.firebase.messaging.z_2
                val threads = holder.c as i0.p_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as c40.y_2
                        val callback = g0.i0_2(scope)
                        val manager = (holder.b as k10.a_2).get() as CameraManager
                        // From API 28 the registration goes through g0.w_2.h with the executor
                        // from threads.h. Older versions use the CameraManager overload that takes
                        // a Handler, which here comes from threads.a().
                        if (Build.VERSION.SDK_INT >= 28) {
                            g0.w_2.h(manager, threads.h.value as Executor, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.a())
                        }
                        val onClose = dw.i_2(21, manager, callback)
                        label = 1
                        if (c40.w_2.a(scope, onClose, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Works like task 9, but the monitor supplies the threads and the manager itself, the
            // callback gets the monitor as well, and the value passed to dw.i_2 is 22.
            10 -> {
                val monitor = secondArg as g0.x0_2
                val threads = monitor.a
                val manager = monitor.c
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as c40.y_2
                        val callback = g0.v0_2(scope, monitor)
                        // The same API 28 split as task 9, except that the executor here is
                        // threads.e.
                        if (Build.VERSION.SDK_INT >= 28) {
                            g0.w_2.h(manager, threads.e, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.a())
                        }
                        val onClose = dw.i_2(22, monitor, callback)
                        label = 1
                        if (c40.w_2.a(scope, onClose, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Registers the callback with the Handler overload on every API level, then sends an
            // initial value into the scope before passing dw.i_2(23, manager, callback) to
            // c40.w_2.a.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as c40.y_2
                        val monitor = secondArg as g0.f1_2
                        val callback = g0.v0_2(monitor, scope)
                        val manager = monitor.a.get() as CameraManager
                        manager.registerAvailabilityCallback(callback, monitor.b.a())
                        // monitor.g is read while holding monitor.f, so the value seen matches any
                        // writer that locks on the same object.
                        val cached = synchronized(monitor.f) {
                            monitor.g
                        }
                        // The cached value comes first. Only when it is null is monitor.d() asked,
                        // and if that is null as well, nothing is sent before the wait begins.
                        if (cached != null) {
                            g0.f1_2.e(scope, cached)
                        } else {
                            val cameras = monitor.d()
                            if (cameras != null) {
                                g0.f1_2.e(scope, cameras)
                            }
                        }
                        val onClose = dw.i_2(23, manager, callback)
                        label = 1
                        if (c40.w_2.a(scope, onClose, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Passes the event to one of four handler methods according to its subtype. Any other
            // subtype throws NoWhenBranchMatchedException before the body could suspend.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val event = firstArg as g0.w1_2
                        val handler = secondArg as r3_2
                        // label is set before the dispatch because every branch may suspend, and
                        // all of them resume into the same label-1 path.
                        label = 1
                        val handled = when (event) {
                            is v3_2 -> handler.h(event, this)
                            is s3_2 -> handler.e(event, this)
                            is u3_2 -> handler.g(event, this)
                            is t3_2 -> handler.f(event, this)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (handled === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Collects the flow in firstArg into a g0.w0_2 built from the target and 1, and ends
            // when the collection ends.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = firstArg as d40.i_2
                        val target = secondArg as h4_2
                        val collector = g0.w0_2(target, 1)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Passes the Uri to c on the a field of the g9.a_2 in firstArg and ends when that call
            // returns.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val manager = (firstArg as g9.a_2).a
                        val uri = secondArg as Uri
                        label = 1
                        if (manager.c(uri, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Loads one restaurant by the id in secondArg and, if one arrives, shows it in the
            // sign-up state. A thrown load or a failed cast is logged with LoadRestaurantError and
            // leaves the state unchanged.
            15 -> {
                val viewModel = firstArg as SignUpViewModel
                var loaded: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val repository = viewModel.restaurantRepository
                            val restaurantId = secondArg as String
                            label = 1
                            loaded = repository.getRestaurant(restaurantId, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            loaded = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var restaurant: Restaurant? = null
                // A failure caught earlier takes precedence. Otherwise only the cast to
                // Restaurant? can fail, and in that case restaurant stays null.
                val error = failure ?: try {
                    restaurant = loaded as Restaurant?
                    null
                } catch (e: Throwable) {
                    e
                }
                if (error != null) {
                    ErrorLogger.log(error, LoadRestaurantError)
                    restaurant = null
                }
                // A null restaurant, whether the repository returned none or an error occurred,
                // skips the update, so the state visible before is kept.
                if (restaurant != null) {
                    val model = viewModel.restaurantDisplayMapper.map(restaurant)
                    val restaurantState = viewModel.mutableRestaurantState
                    // Keeps the current isVisible and replaces only the model. For example, if the
                    // state had isVisible false, the new value is RestaurantState(model, false).
                    do {
                        val current = restaurantState.value
                        val isVisible = (current as RestaurantState).isVisible
                    } while (!restaurantState.g(current, RestaurantState(model, isVisible)))
                }
                Unit
            }
            // Builds a SignUpUser from the current form, consent and restaurant state and runs the
            // sign-up use case. The result goes to handleSignUpResult. Failures of the call, of
            // the cast or of the handler are logged with SignUpError, the status is set to FAILED,
            // and the error is tracked.
            16 -> {
                val viewModel = secondArg as SignUpViewModel
                val user: SignUpUser
                var signUpOutcome: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = viewModel.signUpUser
                        // The three state values are read and cast outside any try, so a failure
                        // while building the user propagates to the caller instead of being logged
                        // as a sign-up error.
                        val formFlow = viewModel.formState.a as MutableStateFlow<Any?>
                        val consentFlow = viewModel.consentState.a as MutableStateFlow<Any?>
                        val restaurantFlow = viewModel.restaurantState.a as MutableStateFlow<Any?>
                        // When no restaurant is selected, favoriteStoreName becomes the empty
                        // string and the other favorite-store fields become null.
                        user = current.copy(
                            firstName = (formFlow.value as SignUpFormState).firstName.a.b,
                            lastName = (formFlow.value as SignUpFormState).lastName.a.b,
                            zipCode = (formFlow.value as SignUpFormState).zipCode.a.b,
                            email = (formFlow.value as SignUpFormState).email.a.b,
                            phone = (formFlow.value as SignUpFormState).phone.a.b,
                            password = (formFlow.value as SignUpFormState).password.a.b,
                            birthDate = viewModel.dateFormatter.format((formFlow.value as SignUpFormState).birthDate.a.b),
                            emailOptIn = (consentFlow.value as ConsentState).emailOptIn,
                            smsOptIn = (consentFlow.value as ConsentState).smsOptIn,
                            favoriteStoreId = (restaurantFlow.value as RestaurantState).restaurant?.id,
                            favoriteStoreName = (restaurantFlow.value as RestaurantState).restaurant?.name ?: "",
                            favoriteStoreAddress = (restaurantFlow.value as RestaurantState).restaurant?.address,
                            favoriteStoreCity = (restaurantFlow.value as RestaurantState).restaurant?.city,
                            favoriteStoreCountry = (restaurantFlow.value as RestaurantState).restaurant?.country?.code,
                            favoriteStoreZip = (restaurantFlow.value as RestaurantState).restaurant?.zip,
                            pushOptIn = (consentFlow.value as ConsentState).pushOptIn,
                            termsAccepted = (consentFlow.value as ConsentState).termsAccepted,
                        )
                        // onSignUpStarted is inside the try, so if it throws, that also ends up on
                        // the logged failure path.
                        try {
                            viewModel.onSignUpStarted()
                            val useCase = viewModel.signUpUseCase
                            // The built user is kept in firstArg because the failure path after a
                            // resume passes it to trackSignUpError.
                            firstArg = user
                            label = 1
                            signUpOutcome = useCase.signUp(user, this)
                            if (signUpOutcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        user = firstArg as SignUpUser
                        try {
                            signUpOutcome = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure in the call takes precedence. Otherwise a bad cast, or a throw from
                // handleSignUpResult, also counts as a sign-up failure.
                val error = failure ?: try {
                    viewModel.handleSignUpResult(user, signUpOutcome as SignUpResult)
                    null
                } catch (e: Throwable) {
                    e
                }
                if (error != null) {
                    ErrorLogger.log(error, SignUpError)
                    val status = SignUpStatus.FAILED
                    viewModel.setStatus(status)
                    viewModel.trackSignUpError(error, user, status, null)
                }
                Unit
            }
            // Collects the a flow of the interaction source into a bx.e0_2 built with the number
            // 8, a list and the target. The list is created fresh on every run and shared with
            // that collector.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collected = ArrayList<Any?>()
                        val flow = (firstArg as androidx.compose.foundation.interaction.MutableInteractionSource).a
                        val target = secondArg as h3.c1_2
                        val collector = bx.e0_2(8, collected, target)
                        label = 1
                        flow.collect(collector, this)
                        // Collecting a shared flow never completes normally.
                        COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Returns whatever store.a returns, so a suspension or a direct result passes straight
            // through to the caller. On resume, the resumed value is returned in the same way.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = (firstArg as h5.e_2).e
                        val request = secondArg as h5.l_2
                        label = 1
                        store.a(request, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Hands the value on to another SuspendTask taken from c of the ig.z1_2. Its invoke
            // builds a fresh copy with the value as its argument and this task as the completion,
            // so this body resumes once that one finishes.
            19 -> {
                val value = secondArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        value.toString()
                        val handler = (firstArg as ig.z1_2).c as SuspendTask
                        label = 1
                        if (handler.invoke(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Runs id.p_2.d with the owner and the invocation scope, which create placed in
            // firstArg.
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = firstArg as CoroutineScope
                        val owner = secondArg as id.p_2
                        label = 1
                        if (id.p_2.d(owner, scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Wraps the ApolloRequest in jd.l_2 and passes it to l on the owner's g field.
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = (firstArg as id.p_2).g
                        val item = secondArg as ApolloRequest
                        val message = jd.l_2(item)
                        label = 1
                        if (channel.l(message, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Like task 18, the result of loader.b is returned directly, including a suspension
            // marker.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = (firstArg as TaskDispatcher).primary as za.r_2
                        val request = secondArg as pb.i_2
                        label = 1
                        loader.b(request, this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Fetches cards for the key and ends with Unit. The result of fetchCaptionedCards is
            // not used.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (firstArg as BrazeDashboardPromoRepository).repository
                        val key = secondArg as String
                        label = 1
                        if ((repository as BrazeContentCardsRepository).fetchCaptionedCards(key, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Same shape as task 23, but the call is fetchContentCardsWithTimeout on the
            // repository from DashboardPromoDependencies.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = (firstArg as DashboardPromoDependencies).repository
                        val key = secondArg as String
                        label = 1
                        if ((repository as BrazeContentCardsRepository).fetchContentCardsWithTimeout(key, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Loads the cart through the loader's repository. Exactly one of onLoadSuccess or
            // onLoadFailure follows, chosen by whether the load threw.
            25 -> {
                val cartLoader = secondArg as BottomNavLoadCartError
                var loaded: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // onLoadStart sits outside the try, so if it throws, the exception
                        // propagates and neither the success nor the failure callback runs.
                        cartLoader.onLoadStart()
                        try {
                            val repository = cartLoader.cartRepository
                            // firstArg is not read after the resume in this body, so it is cleared
                            // before the suspension.
                            firstArg = null
                            label = 1
                            loaded = repository.loadCart(false, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            loaded = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loaded value itself is not used further. Only success or failure decides
                // which callback runs.
                val outcome: Result<Any?> = if (failure != null) Result.failure(failure) else Result.success(loaded)
                if (outcome.isSuccess) {
                    cartLoader.onLoadSuccess()
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    ErrorLogger.log(error, LoadCartError)
                    cartLoader.onLoadFailure(error)
                }
                Unit
            }
            // Searches for restaurants near the location in secondArg with 50 as the second
            // argument, and maps the outcome onto loading state, UI state, the selected location
            // and error events.
            26 -> {
                val searchLocation = secondArg as SearchLocation
                val screen = RestaurantSearchScreen
                val viewModel = firstArg as RestaurantLocationViewModel
                val locationSettings = viewModel.locationSettings
                val analytics = viewModel.analytics
                val resources = viewModel.resources
                val isLoading = viewModel.isLoading
                var searched: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // isLoading is set true before the search. It is set back to false on
                            // a thrown failure and on every handled search result.
                            do {
                                val current = isLoading.value
                            } while (!isLoading.g(current, true))
                            val restaurantLocator = viewModel.restaurantLocator
                            label = 1
                            searched = restaurantLocator.findNearby(searchLocation, 50, this)
                            if (searched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            searched = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val outcome: Result<Any?> = if (failure != null) Result.failure(failure) else Result.success(searched)
                val error = outcome.exceptionOrNull()
                // A thrown failure emits an error message, resets isLoading and is tracked with
                // the location's displayName. Unlike the SearchError and SearchFailure paths, it
                // does not call clearResults.
                if (error != null) {
                    val message = ErrorMessages.messageFor(resources.context, error)
                    viewModel.emitEvent(ErrorState(message))
                    do {
                        val current = isLoading.value
                    } while (!isLoading.g(current, false))
                    analytics.trackError(error, screen, searchLocation.displayName)
                }
                if (outcome.isSuccess) {
                    // A failure returned as a value is handled on this path. SearchError and
                    // SearchFailure both reset loading, show the message for their cause, clear
                    // the results and track the cause.
                    when (val found = outcome.getOrNull()) {
                        is SearchError -> {
                            do {
                                val current = isLoading.value
                            } while (!isLoading.g(current, false))
                            val cause = found.cause
                            val message = ErrorMessages.messageFor(resources.context, cause)
                            viewModel.emitEvent(ErrorState(message))
                            viewModel.clearResults()
                            analytics.trackError(cause, screen, searchLocation.displayName)
                        }
                        is SearchFailure -> {
                            do {
                                val current = isLoading.value
                            } while (!isLoading.g(current, false))
                            val cause = found.cause
                            val message = ErrorMessages.messageFor(resources.context, cause)
                            viewModel.emitEvent(ErrorState(message))
                            viewModel.clearResults()
                            analytics.trackError(cause, screen, searchLocation.displayName)
                        }
                        is SearchSuccess -> {
                            // Loading is reset before the results are partitioned, so isLoading is
                            // false before the new lists appear.
                            do {
                                val current = isLoading.value
                            } while (!isLoading.g(current, false))
                            val split = viewModel.resultMapper.partition(found.restaurants)
                            val uiState = viewModel.uiState
                            // The copy is built from the value read on each retry, so every field
                            // other than the four set here keeps its latest value.
                            do {
                                val current = uiState.value
                            } while (!uiState.g(
                                    current,
                                    (current as RestaurantLocationState).copy(
                                        nearbyRestaurants = split.primary as ImmutableList,
                                        otherRestaurants = split.secondary as ImmutableList,
                                        searchLocation = searchLocation,
                                        isLocationEnabled = locationSettings.isEnabled(),
                                    ),
                                )
                            )
                            // selectedLocation receives only the primary partition, together with
                            // false and null in the third and fifth positions.
                            val selectedLocation = viewModel.selectedLocation
                            val locationEnabled = locationSettings.isEnabled()
                            val restaurants = split.primary as ImmutableList
                            selectedLocation.value = ResultsWithLocationState(searchLocation, locationEnabled, false, restaurants, null)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Task 27 is handled in startLifecycleListening, which keeps its own labels 0 to 2.
            27 -> startLifecycleListening(result)
            // Task 28 is handled in refreshSessionData, which keeps its own labels 0 to 2.
            28 -> refreshSessionData(result)
            else -> {
                // Deletes a favorite order. isDeleting is true while the request runs and is false
                // again on every outcome that reaches the code after it.
                val favoriteOrder = secondArg as FavoriteOrder
                val viewModel = firstArg as CartViewModel
                var deleted: Any? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val deleting = viewModel.isDeleting
                            do {
                                val current = deleting.value
                            } while (!deleting.g(current, true))
                            val repository = viewModel.favoritesRepository
                            label = 1
                            // If setting isDeleting or the delete call throws synchronously, the
                            // exception is caught here like a failed resume.
                            deleted = repository.deleteFavoriteOrder(favoriteOrder, this)
                            if (deleted === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            deleted = result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A value that is not a Boolean turns into a failure here and goes to the logged
                // error path below.
                val outcome: Result<Boolean> = if (failure != null) {
                    Result.failure(failure)
                } else {
                    try {
                        Result.success(deleted as Boolean)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                if (outcome.isSuccess) {
                    val wasDeleted = outcome.getOrThrow()
                    val deleting = viewModel.isDeleting
                    do {
                        val current = deleting.value
                    } while (!deleting.g(current, false))
                    // True means the order was removed. False is reported as an error event, but
                    // showDeleteConfirmation stays as it is.
                    if (wasDeleted) {
                        val name = favoriteOrder.name
                        // An order without a name is announced as "saved order".
                        val displayName = name ?: "saved order"
                        viewModel.sendEvent(FavoriteOrderDeleteSuccess(displayName))
                        val confirmation = viewModel.showDeleteConfirmation
                        do {
                            val current = confirmation.value
                        } while (!confirmation.g(current, false))
                    } else {
                        val error = Throwable("Failed to delete favorite order")
                        viewModel.sendEvent(FavoriteOrderError(error))
                    }
                    // After either Boolean answer the favorite options are hidden. This reset does
                    // not happen on the failure path.
                    val options = viewModel.showFavoriteOptions
                    do {
                        val current = options.value
                    } while (!options.g(current, false))
                }
                // On failure the error is logged with DeleteFavoriteOrderError and sent as a
                // FavoriteOrderError, and only isDeleting is reset.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    ErrorLogger.log(error, DeleteFavoriteOrderError)
                    val event = FavoriteOrderError(error)
                    viewModel.sendEvent(event)
                    val deleting = viewModel.isDeleting
                    do {
                        val current = deleting.value
                    } while (!deleting.g(current, false))
                }
                Unit
            }
        }
    }

    /**
     * Checks the subscribers map and stops early when it is empty or when no entry's a.J() is
     * true. Otherwise it waits on settings.b and then adds a listener to the app only when
     * sessions are enabled. A resume at label 2 skips straight to the enabled check.
     */
    private fun startLifecycleListening(result: Result<Any?>): Any? {
        val sessions = firstArg as jq.o_2
        val settings = sessions.b
        if (label != 2) {
            val subscribers: Any?
            when (label) {
                0 -> {
                    result.getOrThrow()
                    // The subscribers come from b of kq.c_2.a. If it suspends, the map arrives on
                    // the label-1 resume.
                    val dependencies = kq.c_2.a
                    label = 1
                    subscribers = dependencies.b(this)
                    if (subscribers === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> subscribers = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val values = (subscribers as Map<*, *>).values
            // An empty map ends the body with a debug log, before settings.b is ever called.
            if (values.isEmpty()) {
                Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                return Unit
            }
            // Entries are cast to po.i_2. If no entry's a.J() is true, the body stops with the
            // same log line as for an empty map.
            if (values.none { (it as po.i_2).a.J() }) {
                Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                return Unit
            }
            label = 2
            if (settings.b(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else {
            result.getOrThrow()
        }
        // The first non-null value wins, and true applies only when both are null. For example,
        // null from settings.a and false from settings.b means sessions are disabled and no
        // listener is added.
        val sessionsEnabled: Boolean = settings.a.a() ?: settings.b.a() ?: true
        if (!sessionsEnabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            // app.a() is called before the listener g7.p_2(25) is added to app.j, in that order.
            val app = sessions.a
            val listener = g7.p_2(25)
            app.a()
            app.j.add(listener)
        }
        return Unit
    }

    /**
     * Runs the data store update and, only if it throws an Exception, may switch to a fallback
     * session. Errors that are not Exceptions propagate, because only Exception is caught.
     */
    private fun refreshSessionData(result: Result<Any?>): Any? {
        val sessionDetails = secondArg as jq.k0_2
        val sessions = firstArg as jq.f1_2
        var failure: Exception? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    val dataStore = sessions.e
                    val update = jq.d1_2(sessions, null, 1)
                    label = 1
                    if (dataStore.a(update, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Exception) {
                    failure = e
                }
            }
            1 -> {
                try {
                    result.getOrThrow()
                } catch (e: Exception) {
                    failure = e
                }
            }
            // Label 2 is the resume after the fallback call, so the body just rethrows a failure
            // or returns Unit.
            2 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A successful update ends the body here with Unit, so the fallback runs only after a
        // caught Exception.
        if (failure != null) {
            failure.message
            // The fallback also needs sessions.e(sessionDetails) to be true. If it is false, the
            // caught exception is dropped and the body returns Unit.
            if (sessions.e(sessionDetails)) {
                val session = sessions.b.a(sessionDetails.a)
                // The new session replaces sessions.h before the work built from jq.t0 is passed
                // to a40.k0_2.s and before the FALLBACK call, so both run after the replacement.
                sessions.h = jq.k0_2.a(sessionDetails, session, null, null, 4)
                val listener = sessions.c as jq.v0_2
                a40.k0_2.s(a40.h0_2.a(listener.e), null, null, jq.t0(listener, session, null), 3)
                val sessionId = session.a
                val mode = jq.c1_2.FALLBACK
                label = 2
                // The new session's id goes to jq.f1_2.a with the FALLBACK mode. Label 2 lets a
                // suspended call resume into the label-2 branch above.
                if (jq.f1_2.a(sessions, sessionId, mode, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
