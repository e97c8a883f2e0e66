/*
 * Bundles many unrelated one-shot callbacks into a single no-argument function: the selector fixed
 * at construction picks a branch, which casts target and argument to the types that branch expects
 * and acts on them. Branches forward a row value to a callback, navigate, unregister a camera
 * availability callback, assign a handler field or launch work through k0_2.s. A few return the
 * result of the call they make. The secondary constructor fixes selector 1 for restaurant rows.
 */
package app.checkout2

import androidx.compose.material3.SnackbarData
import app.coroutines.k0_2
import analytics.SignUpAnalytics
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.m0_2
import com.braze.push.BrazePushReceiver
import com.braze.ui.support.ViewUtils
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.config.AppForceUpgradeConfig
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import com.selnonex.dairyqueen.production.R
import app.compose2.eb_2
import app.compose2.y4_2
import f3.x0_2
import app.camera2.i0_2
import guards.SingleShotGuard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l8.v0_2
import navigation.RouteOptions
import navigation.SafeNavigation
import productdetail.ProductDetailActions
import productinfo.ProductInfoLink
import restaurants.RestaurantRowState
import routes.RouteOptionsBlock
import routing.NavigationCommand
import routing.ScreenNavigator
import rows.ActionRow
import rows.DetailRow
import rows.HeaderRow
import rows.InfoRow
import rows.LinkRow
import signup.SignUpEventHandler
import signup.SignUpViewModel
import signupflow.SignUpUserRoute
import util.ActivityLookup
import util.LinkOpener

/** Runs one of several small callbacks, picked by [selector], on [target] and [argument]. */
class DispatchLambda(
    val selector: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any? {
    /**
     * Types are checked only by these casts, so a target or argument of the wrong kind for the
     * selector throws ClassCastException when invoked, not when built.
     */
    override fun invoke(): Any? {
        // Any selector not listed, negative ones included, falls to the last branch, which passes
        // a product option to onOptionSelected.
        when (selector) {
            0 -> { (target as Function1<Any?, Unit>)((argument as RestaurantRowState).restaurant); return Unit }
            // Here target is the String and argument the row, the reverse of the roles in selector
            // 0.
            1 -> { (argument as RestaurantRowState).onRadarManualFireClick(target as String); return Unit }
            2 -> {
                val v = target as SnackbarData
                val s = argument as y4_2
                // Nothing happens when the snackbar equals s.a; otherwise m10.c_2.u runs first,
                // and s.c, which may be null, is called afterwards.
                if (v != s.a) {
                    m10.c_2.u(s.b, a3.e0_2(v, 24))
                    s.c?.c()
                }
                return Unit
            }
            3 -> return BrazePushReceiver.y(target as String, argument as Intent)
            4 -> { (target as Function1<Any?, Unit>)(argument as AppForceUpgradeConfig); return Unit }
            5 -> {
                (target as ScreenNavigator).navigate(
                    SignUpUserRoute(argument as SignUpUser),
                    RouteOptions.build(RouteOptionsBlock(11))
                )
                return Unit
            }
            6 -> {
                val loginTracker = target as SignUpAnalytics
                val screen = argument as SignUpViewModel
                // The email sign-up is recorded before the work built by m0_2 is handed to k0_2.s
                // on a scope taken from the view model.
                loginTracker.trackSignUp(SignUpMethod.Email)
                k0_2.s(v0_2.k(screen), null, null, m0_2(screen, null, 19), 3)
                return Unit
            }
            7 -> {
                val lastName = target as SignUpViewModel
                val paymentActivity = argument as Context
                val paymentMethodInfo = lastName.uiState.F().linkUrl
                // When no activity can be found from the context, the link URL is read but not
                // opened, and no error is raised.
                val activity = ActivityLookup.find(paymentActivity)
                if (activity != null) {
                    LinkOpener.open(activity, paymentMethodInfo)
                }
                return Unit
            }
            8 -> {
                val controller = argument as androidx.navigation.NavController
                SafeNavigation.navigate(
                    controller,
                    R.id.action_signInScreenFragment_to_forgotPasswordFragment
                )
                return Unit
            }
            // Selectors 9 and 10 only store the callback in a field; nothing is invoked here.
            9 -> { (target as f.g_2).c = argument as Function0<Unit>; return Unit }
            10 -> { (target as f.j_2).d = argument as (Any?, Any?) -> Unit; return Unit }
            11 -> { (target as x0_2).f(argument as AccessibilityManager); return Unit }
            12 -> {
                k0_2.s((target as CoroutineScope), null, null, f3.x_2(argument as eb_2, null, 0), 3)
                // true is returned whatever the launched work does, as long as k0_2.s itself
                // returns normally.
                return true
            }
            13 -> return SingleShotGuard.fire(target as SingleShotGuard, argument as Ref.BooleanRef)
            14 -> return ViewUtils.f(target as View, argument as ViewGroup)
            15 -> { (target as Function1<Any?, Unit>)((argument as DetailRow).value); return Unit }
            16 -> { (target as Function1<Any?, Unit>)((argument as LinkRow).value); return Unit }
            17 -> { (target as Function1<Any?, Unit>)((argument as InfoRow).value); return Unit }
            18 -> { (target as Function1<Any?, Unit>)((argument as ActionRow).value); return Unit }
            19 -> { (target as Function1<Any?, Unit>)((argument as HeaderRow).value); return Unit }
            20 -> { (target as SignUpEventHandler).invoke(argument as g0.a_2); return Unit }
            21 -> {
                val manager = target as CameraManager
                // Selectors 21 to 23 each remove a camera availability callback; 22 reaches the
                // manager through the monitor's c field.
                manager.unregisterAvailabilityCallback(argument as i0_2)
                return Unit
            }
            22 -> {
                val monitor = target as g0.x0_2
                monitor.c.unregisterAvailabilityCallback(argument as g0.v0_2)
                return Unit
            }
            23 -> {
                val manager = target as CameraManager
                manager.unregisterAvailabilityCallback(argument as g0.v0_2)
                return Unit
            }
            // Selectors 24 to 26 call the same static e_2.a, with the overload picked by the
            // argument type cast here.
            24 -> return com.braze.requests.e_2.a(target as com.braze.requests.e_2, argument as h50.a_2)
            25 -> return com.braze.requests.e_2.a(
                target as com.braze.requests.e_2,
                argument as com.braze.models.response.m
            )
            26 -> return com.braze.requests.e_2.a(target as com.braze.requests.e_2, argument as h50.c_2)
            27 -> { (target as ScreenNavigator).handle(argument as NavigationCommand); return Unit }
            28 -> {
                val s = target as ProductInfoLink
                val cb = argument as ProductDetailActions
                // A null url skips the callback, so no link click is reported.
                s.url?.let { cb.onLinkClick(it) }
                return Unit
            }
            else -> { (target as ProductDetailActions).onOptionSelected(argument as ProductOption); return Unit }
        }
    }

    /**
     * Puts value in target and the row in argument, the order that selector 1 expects.
     */
    constructor(restaurantRow: RestaurantRowState, value: String) : this(1, value, restaurantRow)
}
