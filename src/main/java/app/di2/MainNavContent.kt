/*
 * Composes the activity's top-level content, with one of two bodies chosen by kind. Kind 0
 * observes the view model's content state and wraps a remembered screen lambda in the selected
 * theme. Any other kind collects four view-model flows as state and restores a HostController
 * through rememberSaveable. It then bundles the controller, the collected values, the enabled
 * flags and a dismiss callback into a remembered MainNavState, which MainNavHost renders.
 * Remembered values are read from the composer in a fixed order, so the sequence of
 * rememberedValue calls must stay the same on every composition.
 */
package app.di2

import android.content.Context

import app.compose.AndroidCompositionLocals_androidKt

import com.selnonex.dairyqueen.ComposeActivity
import com.selnonex.dairyqueen.common.domain.user.User

import app.ui.deals.LifecycleFlowKt
import contextlambdas.ContextLambda
import factories.ContextFactory
import app.featureflags.FeatureFlagRepositoryImpl
import lambdas.ComposableLambdas
import mainnav.MainNavState
import nav.HostController
import nav.Navigator
import app.account.InProgressOrderState
import runtime.Composers
import runtime.SlotComposer
import saveable.Saveables
import savers.LambdaSaver
import screens.ScreenLambda
import app.cart3.InProgressCart as ScreenState
import sharedlambdas.SaveStateLambda
import signup.SignUpState
import theme.AppThemeKt
import uikit.MainNavHost
import uikit.StateCollectors

import java.util.Arrays

import kotlin.reflect.KFunction

class MainNavContent(val activity: ComposeActivity, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as SlotComposer
        val intValue = changedArg as Int
        when (kind) {
            0 -> {
                // Each branch passes the low bit of the changed mask and whether its low two bits
                // differ from 2. For changed = 2 the second argument is false and the else branch
                // may skip the group; changed = 0 or 3 makes it true.
                if (composer.shouldRun(1 and intValue, (intValue and 3) != 2)) {
                    val contentState = StateCollectors.observe(activity.viewModel.contentState, composer)
                    AppThemeKt.AppTheme(
                        activity.getSelectedTheme.theme,
                        ComposableLambdas.remember(-22050171, ScreenLambda(19, activity, contentState), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
                    val screenStateValue = LifecycleFlowKt.collectAsState(activity.viewModel.cartTotalsFlow, composer)
                    val inProgressOrderValue =
                        LifecycleFlowKt.collectAsState(activity.viewModel.inProgressOrderFlow, composer)
                    val signUpSuccessValue =
                        LifecycleFlowKt.collectAsState(activity.viewModel.splashStateFlow, composer)
                    val userValue = LifecycleFlowKt.collectAsState(activity.viewModel.userFlow, composer)

                    // Navigation controller that survives recreation
                    val navigators = arrayOf<Navigator<*>>()
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // Copying the empty navigators array gives an empty input array, so
                    // rememberSaveable receives no extra input values.
                    val saverInputs = Arrays.copyOf(navigators, 0)
                    val navStateSaver = LambdaSaver(27, SaveStateLambda(21), ContextLambda(context, 2))
                    val contextChanged = composer.changedInstance(context)
                    var createController = composer.rememberedValue()
                    val empty = Composers.EMPTY
                    // The factory is rebuilt only on first composition, when the slot still holds
                    // EMPTY, or when the Context instance changes.
                    if (contextChanged || createController === empty) {
                        createController = ContextFactory(context, 6)
                        composer.updateRememberedValue(createController)
                    }
                    // createController is the initializer used when nothing is restored. The
                    // result must be a HostController or the cast throws ClassCastException.
                    val navController = Saveables.rememberSaveable(
                        saverInputs,
                        navStateSaver,
                        null,
                        createController as Function0<*>,
                        composer,
                        0,
                        4
                    ) as HostController

                    val screenState = screenStateValue.value
                    // These casts throw if a flow emits another type; only user may be null.
                    val inProgressOrderState = inProgressOrderValue.value as InProgressOrderState
                    val user = userValue.value as User?
                    val enabledFlags =
                        (activity.featureFlagRepository as FeatureFlagRepositoryImpl).getEnabledFlags()
                    val signUpSuccessState = signUpSuccessValue.value as SignUpState
                    val viewModel: ComposeViewModel = activity.viewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onSignUpSuccessDismissed = composer.rememberedValue()
                    if (viewModelChanged || onSignUpSuccessDismissed === empty) {
                        // The bound reference is cached, so the same function object is passed
                        // while the view model instance stays the same. The next line's double
                        // cast works because a bound reference implements both KFunction and
                        // Function0.
                        onSignUpSuccessDismissed = viewModel::onSignUpSuccessDismissed
                        composer.updateRememberedValue(onSignUpSuccessDismissed)
                    }
                    val onDismissSignUpSuccess = (onSignUpSuccessDismissed as KFunction<*>) as Function0<Unit>
                    // The non-short-circuit or runs every changed check on each pass, which keeps
                    // the slot reads in step. For example, a new cart totals value makes
                    // changed(screenState) true, and a fresh MainNavState is built. The dismiss
                    // callback is not one of these keys.
                    val stateChanged = composer.changed(navController) or composer.changed(screenState) or
                        composer.changed(inProgressOrderState) or composer.changed(user) or
                        composer.changed(enabledFlags) or composer.changed(signUpSuccessState)
                    var navState = composer.rememberedValue()
                    if (stateChanged || navState === empty) {
                        navState = MainNavState(
                            navController,
                            screenState,
                            inProgressOrderState,
                            user,
                            enabledFlags,
                            signUpSuccessState,
                            onDismissSignUpSuccess
                        )
                        composer.updateRememberedValue(navState)
                    }
                    MainNavHost.render(navState as MainNavState, composer, 0)
                } else {
                    composer.skipGroup()
                }
            }
        }
    }
}
