/*
 * Composes the sign-up success modal. Kind 0 wraps a remembered kind-1 instance of this same class
 * in the selected theme. Kind 1 collects the view model's UI state and passes it to
 * SignUpSuccessModal along with three remembered callbacks. Two of them are
 * NavigateAfterSignUpAction instances for the dashboard and the deals, rebuilt only when the
 * activity or fragment instance changes. The third is a bound reference to clearErrorState. The
 * three remember blocks read consecutive composer slots, so their order must not change.
 */
package app.di2

import androidx.navigation.fragment.NavHostFragment

import com.selnonex.dairyqueen.MainActivity

import app.ui.deals.LifecycleFlowKt
import lambdas.ComposableLambdas
import runtime.Composers
import runtime.SlotComposer
import signup.SignUpState
import app.deal.state.SignUpSuccessKt
import theme.AppThemeKt

import kotlin.reflect.KFunction

class SignUpSuccessLambda(
    val activity: MainActivity,
    val fragment: NavHostFragment,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as SlotComposer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // Wraps the sign-up success content in the selected theme
                    AppThemeKt.AppTheme(
                        activity.getSelectedTheme.theme,
                        ComposableLambdas.remember(1997227762, SignUpSuccessLambda(activity, fragment, 1), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipGroup()
                }
            }

            else -> {
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val signUpUIState =
                        LifecycleFlowKt.collectAsState(activity.viewModel.uiState, composer).value as SignUpState
                    val dashboardInputsChanged =
                        composer.changedInstance(activity) or composer.changedInstance(fragment)
                    var onOpenDashboard = composer.rememberedValue()
                    val empty = Composers.EMPTY
                    if (dashboardInputsChanged || onOpenDashboard === empty) {
                        onOpenDashboard = NavigateAfterSignUpAction(activity, fragment, 0)
                        composer.updateRememberedValue(onOpenDashboard)
                    }
                    // These repeat the checks above, but each block reads its own slot, so the
                    // dashboard and deals actions are cached separately.
                    val dealsInputsChanged =
                        composer.changedInstance(activity) or composer.changedInstance(fragment)
                    var onOpenDeals = composer.rememberedValue()
                    if (dealsInputsChanged || onOpenDeals === empty) {
                        onOpenDeals = NavigateAfterSignUpAction(activity, fragment, 1)
                        composer.updateRememberedValue(onOpenDeals)
                    }
                    val viewModel: MainActivityViewModel = activity.viewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onSheetDismissed = composer.rememberedValue()
                    if (viewModelChanged || onSheetDismissed === empty) {
                        onSheetDismissed = viewModel::clearErrorState
                        composer.updateRememberedValue(onSheetDismissed)
                    }
                    // A bound function reference implements both KFunction and Function0, which is
                    // why the double cast on the third callback succeeds.
                    SignUpSuccessKt.SignUpSuccessModal(
                        signUpUIState,
                        onOpenDashboard as Function0<Unit>,
                        onOpenDeals as Function0<Unit>,
                        (onSheetDismissed as KFunction<*>) as Function0<Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
            }
        }
    }
}
