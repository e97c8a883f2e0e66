/*
 * Runs three startup coroutines of LoadingActivity as one suspend lambda class, with step choosing
 * the work. Each invocation creates a fresh instance with the same step and drives it through
 * invokeSuspend. There, label records whether the instance is starting (0) or resuming after its
 * single suspension (1). Step 0 waits out the activity's splash delay, then either continues the
 * view model's launch or goes into the location permission request. Step 1 passes a new step-0
 * instance and the activity to v0_2.m. Step 2 collects the view model's launch command flow
 * against the activity lifecycle at STARTED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup

import com.selnonex.dairyqueen.features.initialization.LoadingActivity
import com.selnonex.dairyqueen.production.R
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import l8.v0_2
import app.ui2.pd_2

/**
 * Startup steps of [LoadingActivity]:
 * 0 waits for the splash delay and then asks for the location permission,
 * 1 runs step 0 bound to the activity's lifecycle,
 * 2 collects the launch commands while the activity is started.
 */
class LoadingActivitySteps(
    val activity: LoadingActivity,
    completion: Continuation<Any?>?,
    val step: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Zero before the first run. It is set to 1 just before the one suspending call, so a resume
     * skips straight to the code after that call.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored, and only step decides which copy is made, so a copy of
        // step 0 stays step 0.
        val next = when (step) {
            0 -> LoadingActivitySteps(activity, completion as Continuation<Any?>, 0)
            1 -> LoadingActivitySteps(activity, completion as Continuation<Any?>, 1)
            else -> LoadingActivitySteps(activity, completion as Continuation<Any?>, 2)
        }
        return next as Continuation<Unit>
    }

    /**
     * Builds a fresh instance via create and feeds it a successful Unit result while its label is
     * 0, so the state machine begins at its first branch. Returns COROUTINE_SUSPENDED if that run
     * suspends, otherwise Unit.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val completion = continuation as Continuation<*>
        return when (step) {
            0 -> (create(scope, completion) as LoadingActivitySteps).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, completion) as LoadingActivitySteps).invokeSuspend(Result.success(Unit))
            else -> (create(scope, completion) as LoadingActivitySteps).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Each step is a two-state machine: label 0 does the work up to the suspension point, and
     * label 1 rethrows any failure the resume delivered. Any other label is an illegal resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (step) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in before any work starts.
                        result.getOrThrow()
                        val delayMillis = activity.splashDelayMillis
                        label = 1
                        // If the delay suspends, this instance is resumed later with label 1 and
                        // falls through to the permission check below.
                        if (a40.r0_2.c(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The request flow runs only when the view model has not verified the permission
                // and the pd_2.c check for fine location is false; otherwise the launch continues
                // at once.
                if (!activity.viewModel.locationPermissionVerified &&
                    !pd_2.c(activity, "android.permission.ACCESS_FINE_LOCATION")
                ) {
                    activity.getString(R.string.rationale_ask)
                    activity.getString(android.R.string.ok)
                    activity.getString(android.R.string.cancel)
                    val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                    val explanation = activity.getString(R.string.location_permission_explanation)
                    val cancelLabel = activity.getString(R.string.widget_cancel)
                    val okayLabel = activity.getString(R.string.widget_okay)
                    val request = j00.a_2()
                    request.a = permissions
                    request.b = explanation
                    request.c = okayLabel
                    request.d = cancelLabel
                    if (!pd_2.c(activity, *Arrays.copyOf(permissions, 1))) {
                        val requested = request.a
                        // The first permission for which m6.c_2.g returns true takes the rationale
                        // path and ends the step. Only when none does is the request made
                        // directly.
                        for (permission in requested) {
                            if (m6.c_2.g(activity, permission)) {
                                // Explain why the permission is needed before asking for it
                                g00.a_2(activity, request).a()
                                return Unit
                            }
                        }
                        // Uses request code 0, the same code the already-granted branch passes to
                        // pd_2.d.
                        m6.c_2.f(activity, requested, 0)
                    } else {
                        // Already granted: report it as a granted result
                        pd_2.d(0, permissions, intArrayOf(0), activity)
                    }
                } else {
                    // Reached when the permission is already verified or present, so no dialog or
                    // request is made.
                    activity.viewModel.continueLaunch()
                }
                Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Created with no completion; create gives it one when it is started
                        // through invoke.
                        val block = LoadingActivitySteps(activity, null, 0)
                        label = 1
                        if (v0_2.m(activity, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Wraps launchCommandFlow with the activity's lifecycle and the STARTED
                        // state before it is collected.
                        val commands = v0_2.f(
                            activity.viewModel.launchCommandFlow,
                            activity.lifecycle,
                            androidx.lifecycle.Lifecycle.State.STARTED,
                        )
                        val collector = a3.c_2(activity, 7)
                        label = 1
                        // Suspends while collection runs; a resume with label 1 ends the step once
                        // collect returns.
                        if (commands.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
        }
    }
}
