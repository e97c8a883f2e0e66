/*
 * Packs many unrelated callbacks into one function class. kind, fixed at construction, picks the
 * branch of invoke, and first and second hold the two captured values that branch casts to its own
 * types. The single argument of invoke is also cast per branch, so a kind paired with the wrong
 * captures or argument fails with a ClassCastException when invoked, not when built. Kinds 13 and
 * 14 use private helpers that change shared collections under a lock, and kinds 27 and 28 turn
 * sign-in events into navigation. Any kind outside 0 through 28 runs the else branch.
 */
package app.braze.dispatch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.coroutines.d2_2
import app.coroutines.r_2
import app.coroutines.s_2
import app.compose.bridge.a0_2
import app.compose.bridge.y_2
import app.navigation4.AccountNavigator
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.u2_2
import androidx.compose.foundation.layout.v2_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.k0_2
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.platform.r3_2
import androidx.compose.ui.platform.x2_2
import bundles.NavDispatch
import app.camera.b2_2
import app.camera.t0
import app.compose.h0_2
import app.compose.v1_2
import app.compose.x1_2
import app.compose.y1
import app.compose.z1_2
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.maps.MapView
import com.google.protobuf.p0_2
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.signin.SignInScreenFragment
import com.selnonex.dairyqueen.production.R
import app.compose2.a3_2
import app.compose2.e6_2
import app.compose2.i8_2
import app.compose2.l0_2
import app.compose2.o6_2
import app.compose2.w4_2
import app.compose2.x7_2
import app.compose2.y3_2
import f3.b1_2
import h3.i0_2
import h3.q2_2
import app.netstate.Insights
import java.io.IOException
import java.util.Locale
import app.cart.LambdaDispatcher
import app.mfa.MfaRoute
import app.ui2.ActionFactory
import app.ui2.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import okhttp3.internal.cache.DiskLruCache
import r4.j1_2
import r4.k1_2
import app.compose.ui.RestaurantSearchResultsContentState
import app.compose.ui.ResultsState
import signin.ActionSignInScreenFragmentToMfaFragment
import signin.FontHolder
import signin.SignInAuthError
import signin.SignInErrorHolder
import signin.SignInEvent
import signin.SignInIncompleteProfile
import signin.SignInMfaIssued
import signin.SignInStateHolder
import signup.SignUpRoute
import t4.n0_2

/**
 * Shared function object: [kind] selects which callback [invoke] runs, and
 * [first] and [second] are the values that callback captured.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind-25 instance. The arguments are swapped on purpose: onClick becomes first and
     * label becomes second, which is the order kind 25 reads them in.
     */
    constructor(label: String?, onClick: Function0<*>?) : this(25, onClick, label)

    /**
     * Builds a kind-22 instance whose first is node and whose second is host, the two values kind
     * 22 casts.
     */
    constructor(enabled: Boolean, role: String?, label: String?, description: String?, node: be.e_2?, host: x2_2?) : this(22, node, host)

    // Resumes every pending continuation (exceptionally when a cause is given) and drops them from the waiters.
    private fun finish(p0: Any?): Any {
        val pending = first as List<r_2>
        val awakening = second as t0
        val cancellation = p0 as Throwable?
        if (cancellation != null) {
            val reason = cancellation
            for (item in pending) {
                (item as s_2).h0(reason)
            }
        } else {
            for (item in pending) {
                val cause = Unit
                (item as s_2).R(cause)
            }
        }
        // The pending waiters are removed from f while holding d's monitor, so the removal does
        // not overlap other code that locks d. It runs after every waiter has been resumed.
        val lock = awakening.d
        synchronized(lock) {
            awakening.f.removeAll(pending)
        }
        return Unit
    }

    /**
     * Removes the captured state from w under the monitor k. The throwable argument is only
     * type-checked, and null is accepted.
     */
    private fun unregister(p0: Any?): Any {
        val callerListeners = first as b2_2
        val callerState = second as d2_2
        p0 as Throwable?
        val lock = callerListeners.k
        synchronized(lock) {
            callerListeners.w.remove(callerState)
        }
        return Unit
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> BrazeInAppMessageManager.k(first as BrazeInAppMessageManager, second as String, p0 as IInAppMessage)

            // The cast of p0 to Throwable? accepts null, and the value is not used. The source
            // must in fact be a MutableInteractionSource, or the second cast throws.
            1 -> {
                val owner = first as androidx.compose.foundation.interaction.InteractionSource
                val waiter = second as h2.k_2
                p0 as Throwable?
                (owner as androidx.compose.foundation.interaction.MutableInteractionSource).b(waiter)
                Unit
            }

            // Kinds 2 and 3 differ only in the second argument to p0_2.u. Kind 2 passes first
            // directly, and kind 3 passes first's f field, while both call a() on the receiver
            // first and share the remaining arguments.
            2 -> {
                val fill = first as androidx.compose.ui.graphics.k_2
                val fadeToClear = second as androidx.compose.ui.graphics.s_2
                (p0 as n0_2).a()
                p0_2.u(p0, fill, fadeToClear, 0f, null, 60)
                Unit
            }

            3 -> {
                val outline = first as k0_2
                val fadeToClear = second as androidx.compose.ui.graphics.s_2
                (p0 as n0_2).a()
                p0_2.u(p0, outline.f, fadeToClear, 0f, null, 60)
                Unit
            }

            // Same as kind 1, with an androidx.compose.foundation.interaction.Interaction as the value handed to b().
            4 -> {
                val owner = first as androidx.compose.foundation.interaction.InteractionSource
                val jjLifecycleOwner = second as androidx.compose.foundation.interaction.Interaction
                p0 as Throwable?
                (owner as androidx.compose.foundation.interaction.MutableInteractionSource).b(jjLifecycleOwner)
                Unit
            }

            // Both of the captured points are converted through os.b_2.o against the receiver.
            // When c is true they go to j1_2.i; otherwise they go to the receiver's e with 0f.
            5 -> {
                val offset = first as p1_2
                val fadeToClear = second as k1_2
                (p0 as j1_2).let { d ->
                    when (offset.c) {
                        true -> {
                            val center = offset.a
                            j1_2.i(d, fadeToClear, os.b_2.o(d, center), os.b_2.o(d, offset.b))
                        }
                        false -> {
                            val center = offset.a
                            val center2 = os.b_2.o(d, center)
                            val center3 = os.b_2.o(d, offset.b)
                            d.e(fadeToClear, center2, center3, 0f)
                        }
                    }
                    Unit
                }
            }

            6 -> {
                val offset = first as r1_2
                val fadeToClear = second as k1_2
                // The size comes back packed in one long: the high 32 bits are the first int and
                // the low 32 bits the second. For example, 0x0000000A00000014 gives 10 and 20.
                val size = (offset.a.invoke(p0 as j1_2) as r5.j_2).a
                // Flag b chooses j1_2.j with the two ints, or j1_2.n with them plus null and 12.
                when (offset.b) {
                    true -> j1_2.j(p0, fadeToClear, (size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt())
                    false -> j1_2.n(p0, fadeToClear, (size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), null, 12)
                }
                Unit
            }

            // Same steps as kind 5, but the flag is read from e instead of c.
            7 -> {
                val offset = first as s1_2
                val fadeToClear = second as k1_2
                (p0 as j1_2).let { d ->
                    when (offset.e) {
                        true -> {
                            val center = offset.a
                            j1_2.i(d, fadeToClear, os.b_2.o(d, center), os.b_2.o(d, offset.b))
                        }
                        false -> {
                            val center = offset.a
                            val center2 = os.b_2.o(d, center)
                            val center3 = os.b_2.o(d, offset.b)
                            d.e(fadeToClear, center2, center3, 0f)
                        }
                    }
                    Unit
                }
            }

            // The listed kinds (8, 15, 17, 19 and else) first register their second value with the
            // holder in some way, then return u2_2 built from a per-kind integer and the same two
            // values.
            8 -> {
                val holder = first as v2_2
                val anchorView = second as View
                p0 as i0_2
                holder.a(anchorView)
                u2_2(0, holder, anchorView)
            }

            // Creates the MapView from the factory and the node supplier, then hooks it to the
            // context and its own attach state. The callbacks object and detach handler are stored
            // together as the view's tag, and the built view is returned.
            9 -> {
                val viewFactory = this.first as ((Context, Any?) -> MapView)
                val createComposeNode = this.second as (() -> Any?)
                val context = p0 as Context
                val result = viewFactory.invoke(context, createComposeNode.invoke())
                val callback = androidx.compose.ui.graphics.e_2(result, 1)
                context.registerComponentCallbacks(callback)
                val onDetach = androidx.viewpager2.adapter.a_2(result)
                val tag = ar.p0_2(callback, onDetach)
                result.setTag(tag)
                result.addOnAttachStateChangeListener(r3_2(onDetach))
                result
            }

            // contentState must be a ResultsState, or the cast throws. The branch returns true as
            // its result instead of Unit.
            10 -> {
                val dealsDetailScreenStateFlow = first as RestaurantSearchResultsContentState
                val backstackInsets = second as RestaurantDisplayModel
                p0 as cm.d_2
                val resultStore = dealsDetailScreenStateFlow.contentState as ResultsState
                resultStore.onRestaurantSelected.invoke(backstackInsets)
                true
            }

            // Removes the captured runnable from the Handler-typed field b; the throwable is only
            // type-checked. The result is whatever removeCallbacks returns, which is Unit.
            11 -> {
                val dispatcher = first as b40.d_2
                val runnable = second as Runnable
                p0 as Throwable?
                dispatcher.b.removeCallbacks(runnable)
            }

            // p0 must be a non-null IOException or the cast throws. The editor call runs while
            // holding the cache's monitor.
            12 -> {
                val cache = first as DiskLruCache
                val editor = second as DiskLruCache.Editor
                p0 as IOException
                synchronized(cache) {
                    editor.c()
                }
                Unit
            }

            13 -> finish(p0)

            // Kinds 13 and 14 read first and second in their helpers, and both return Unit.
            14 -> unregister(p0)

            15 -> {
                val holder = first as c2.k0_2
                val target = second as h0_2
                p0 as i0_2
                holder.a.b(target)
                val state = holder.b as q2_2
                state.value = true
                u2_2(3, holder, target)
            }

            // Starts the block with CoroutineStart.UNDISPATCHED, so it begins running in the
            // calling thread before launch returns, then yields y1(0).
            16 -> {
                val animatable4 = first as CoroutineScope
                val targetValue = second as z1_2
                p0 as i0_2
                a40.k0_2.s(animatable4, null, CoroutineStart.UNDISPATCHED, x1_2(targetValue, null), 1)
                y1(0)
            }

            17 -> {
                val animatable = first as z1_2
                val value = second as z1_2
                p0 as i0_2
                animatable.j.add(value)
                u2_2(4, animatable, value)
            }

            18 -> {
                val owner = first as z1_2
                val gmsDependantToken = second as c2.s1_2
                p0 as i0_2
                // Unlike the nearby registration kinds, nothing is added before u2_2 is returned
                // here.
                return u2_2(5, owner, gmsDependantToken)
            }

            19 -> {
                val owner = first as z1_2
                val v1WatcherAdapter = second as v1_2
                p0 as i0_2
                owner.i.add(v1WatcherAdapter)
                u2_2(6, owner, v1WatcherAdapter)
            }

            // p0 must be a Float, and it is passed as the ratio into the launched block together
            // with the captured config.
            20 -> {
                val scope = first as CoroutineScope
                val bottomSheetConfig = second as i8_2
                val ratio = p0 as Float
                a40.k0_2.s(scope, null, null, l0_2(bottomSheetConfig, ratio, null, 0), 3)
                Unit
            }

            // Restores a saved state from its list form: two longs, the range bounds and one int.
            21 -> {
                val source = first as x7_2
                val locale = second as Locale
                // The list needs at least five entries, or an index throws. Entries 0 and 1 may be
                // null, while 2 through 4 must be non-null Ints. For example, [null, null, 1900,
                // 2100, 0] yields the range 1900..2100 and stage 0.
                val acc = p0 as List<*>
                val min = acc[0] as Long?
                val count = acc[1] as Long?
                val reduce = acc[2] as Int
                val fold = acc[3] as Int
                val defaultStage = acc[4] as Int
                y3_2(min, count, IntRange(reduce, fold), defaultStage, source, locale)
            }

            // First resets the receiver through a0_2.i with 6. It then sets the key a5.n_2.b to an
            // a5.a_2 wrapping an a0.f_2 built from the captured node and host.
            22 -> {
                val collision = first as be.e_2
                val compositePerformer = second as x2_2
                val recordAway = p0 as SemanticsPropertyReceiver
                a0_2.i(recordAway, 6)
                val that = a0.f_2(collision, compositePerformer)
                recordAway.c(a5.n_2.b, a5.a_2(null, that))
                Unit
            }

            23 -> {
                val sub = first as View
                val worker = second as (() -> Any?)
                p0 as i0_2
                val mapper = w4_2(sub, worker)
                q0_2(mapper, 1)
            }

            24 -> {
                val context = first as i8_2
                val visibilityMonitor = second as c2.d_2
                val texelEdge = p0 as androidx.compose.ui.graphics.t0
                // min comes from the captured config, and scale is read from the receiver's packed
                // size.
                val min = context.e.e()
                // The low 32 bits of the packed size hold the height.
                val scale = java.lang.Float.intBitsToFloat((texelEdge.r and 4294967295L).toInt())
                // Nothing changes when either value is NaN or the height is zero, which keeps the
                // later division from running with a zero divisor.
                if (!java.lang.Float.isNaN(min) && !java.lang.Float.isNaN(scale)) {
                    if (scale != 0f) {
                        val maxValue = (visibilityMonitor.d() as Number).toFloat()
                        texelEdge.i(o6_2.d(texelEdge, maxValue))
                        texelEdge.j(o6_2.e(texelEdge, maxValue))
                        // For example, min 100 and height 400 give (100 + 400) / 400 = 1.25, which
                        // is passed with 0.5 to d0_2.i.
                        texelEdge.o(d0_2.i(0.5f, (min + scale) / scale))
                    }
                }
                Unit
            }

            // Sets y_2.t to 1.0f and the label text, then stores the click action under a5.n_2.b
            // wrapped in e6_2. This is the same key kind 22 uses.
            25 -> {
                val label = second as String
                val build = first as () -> Any?
                val call = p0 as SemanticsPropertyReceiver
                val item = y_2.t
                call.c(item, 1.0f)
                a0_2.e(call, label)
                val union = e6_2(0, build)
                call.c(a5.n_2.b, a5.a_2(null, union))
                Unit
            }

            26 -> {
                val box = first as b1_2
                val child = second as t2_2
                val scrim = p0 as t2_2
                // Combines the captured insets with the incoming ones and writes the result into
                // box.a's state value.
                val value = e0_2(child, scrim)
                (box.a as q2_2).value = value
                Unit
            }

            27 -> {
                val signInScreenFragment = this.first as (SignInScreenFragment)
                val navController = this.second as (androidx.navigation.NavController)
                val navTarget = p0 as SignInEvent
                // Unused, SignInAuthError, SignInErrorHolder and FontHolder cause no navigation.
                // Any event type not matched below throws NoWhenBranchMatchedException.
                when {
                    navTarget == SignInEvent.Unused || navTarget is SignInAuthError ||
                        navTarget == SignInErrorHolder || navTarget == FontHolder -> { }
                    navTarget == SignInEvent.Ignored -> {
                        signInScreenFragment.navigateAfterSignIn(navController)
                    }
                    navTarget is SignInMfaIssued -> {
                        // Unlike kind 28, the MFA arguments come from the current text of the
                        // email and password fields in the view model's UI state, not from the
                        // event.
                        val isMfaValue = signInScreenFragment.getSignInViewModel().stateHolder.uiState.value.email.input.text
                        val mfaOptions = signInScreenFragment.getSignInViewModel().stateHolder.uiState.value.password.input.text
                        NavigationHelper.navigate(
                            navController,
                            ActionSignInScreenFragmentToMfaFragment(isMfaValue, mfaOptions)
                        )
                    }
                    navTarget is SignInIncompleteProfile -> {
                        val user = navTarget.user
                        // The incomplete user travels in the bundle under sign_up_user_key, and
                        // the global sign-up action is used with options built from a3_2(17).
                        val bundle = NavDispatch.bundleOf(Pair("sign_up_user_key", user))
                        val options = ActionFactory.navOptions(a3_2(17))
                        NavigationHelper.navigateToId(navController, R.id.action_global_to_sign_up_navigation, bundle, options)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            // Handles the same SignInEvent set as kind 27, but through an AccountNavigator and a
            // state holder instead of a fragment and NavController.
            28 -> {
                val stateHolder = this.first as (SignInStateHolder)
                val navigator = this.second as (AccountNavigator)
                val signInEvent = p0 as SignInEvent
                when {
                    signInEvent == SignInErrorHolder -> { }
                    signInEvent == SignInEvent.Unused -> { }
                    signInEvent == FontHolder -> { }
                    signInEvent is SignInAuthError -> { }
                    signInEvent == SignInEvent.Ignored -> {
                        when {
                            // The first launch is checked before onboarding state. Both
                            // first-launch cases only log, and navigation back with signInSuccess
                            // set to true happens only on later launches.
                            stateHolder.appLaunch.isFirstLaunch() && !stateHolder.onboarding.isComplete() -> {
                                Insights.log("TODO: handle first app launch from sign in")
                            }
                            stateHolder.appLaunch.isFirstLaunch() -> {
                                Insights.log("TODO: handle first app launch from sign in")
                            }
                            else -> {
                                val promptShownValue = true
                                navigator.navigateBackWithResult(arrayOf<Pair<String, Any?>>(Pair("signInSuccess", promptShownValue)))
                            }
                        }
                    }
                    signInEvent is SignInIncompleteProfile -> {
                        val source = signInEvent.user
                        navigator.navigate(SignUpRoute(source), ActionFactory.navOptions(LambdaDispatcher(11)))
                    }
                    // The email and password for the MFA route are taken from the event itself,
                    // and no navigation options are passed.
                    signInEvent is SignInMfaIssued -> {
                        val hasMfaOption = signInEvent.email
                        val mfaOptions = signInEvent.password
                        navigator.navigate(MfaRoute(hasMfaOption, mfaOptions), null)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }

            else -> {
                // Default for every kind above 28 and for negative kinds: registers the second
                // value with the captured holder through a(), then returns u2_2 with 7.
                val customTabsHolder = first as g.b_2
                val weakRefRegister = second as f.g_2
                p0 as i0_2
                customTabsHolder.a(weakRefRegister)
                u2_2(7, customTabsHolder, weakRefRegister)
            }
        }
    }
}
