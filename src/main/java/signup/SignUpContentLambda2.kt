/*
 * Supplies the two nested composable bodies of the sign-up screen. Variant 0 applies the
 * fragment's selected theme and hands it a remembered copy of this class with variant 1. Variant 1
 * builds the screen's callbacks and calls SignUpScreen. Both bodies take a composer and a change
 * mask, and skip their group when shouldRun says the work is not needed. Variant 1 caches four
 * callbacks in the composer's remembered slots and rebuilds each one only when the fragment or nav
 * handle it captured has changed.
 */
package signup

import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import dispatch.CallbackLambda
import navigation.NavHandle
import runtime.ComposeContext
import runtime.ComposeSentinels
import runtimeinternal.ComposableLambdas
import theme.ThemeProvider

/** Sign-up screen content: [variant] 0 wraps the screen in the selected theme, any other value renders the screen. */
class SignUpContentLambda2(
    val fragment: SignUpV2Fragment,
    val navController: NavHandle,
    val variant: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                // shouldRun gets bit 0 of the change mask and whether the low two bits differ from
                // 2; for example, changed = 2 gives 0 and false, and changed = 3 gives 1 and true.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    val selectedTheme = fragment.getSelectedTheme
                    ThemeProvider.provide(
                        selectedTheme.theme,
                        ComposableLambdas.remember(-347598080, SignUpContentLambda2(fragment, navController, 1), composer),
                        composer,
                        48
                    )
                } else {
                    // When shouldRun returns false, no theme or content is built and the
                    // composer's skipGroup is called instead.
                    composer.skipGroup()
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposeContext
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    val viewModel = fragment.viewModel
                    // The action set is rebuilt on every run, unlike the four callbacks below,
                    // which are cached.
                    val actions = SignUpActions(
                        SignUpFragmentAction(fragment, 7),
                        SignUpFragmentAction(fragment, 0),
                        SignUpFragmentAction(fragment, 1),
                        SignUpFragmentAction(fragment, 2),
                        SignUpFragmentAction(fragment, 3),
                        SignUpFragmentAction(fragment, 4),
                        SignUpFragmentAction(fragment, 5)
                    )
                    val fragmentChanged = composer.hasChanged(fragment)
                    var rememberedAction = composer.readRemembered()
                    val empty = ComposeSentinels.empty
                    // The sentinel marks an unfilled slot, so the first run always creates the
                    // callback; later runs replace it only when the fragment differs.
                    if (fragmentChanged || rememberedAction === empty) {
                        rememberedAction = SignUpFragmentAction(fragment, 6)
                        composer.writeRemembered(rememberedAction)
                    }
                    val onAction = rememberedAction as Function0<*>
                    val navController = this.navController
                    // `or` evaluates both sides, so both hasChanged calls run on every pass
                    // instead of stopping at the first true result.
                    val locationInputsChanged = composer.hasChanged(navController) or composer.hasChanged(fragment)
                    var rememberedLocation = composer.readRemembered()
                    if (locationInputsChanged || rememberedLocation === empty) {
                        // Branch 3 of SignUpDispatchLambda navigates to location selection with
                        // the restaurant currently held in the view model's state.
                        rememberedLocation = SignUpDispatchLambda(3, navController, fragment)
                        composer.writeRemembered(rememberedLocation)
                    }
                    val onChooseLocation = rememberedLocation as Function0<*>
                    val urlInputChanged = composer.hasChanged(fragment)
                    var rememberedUrl = composer.readRemembered()
                    if (urlInputChanged || rememberedUrl === empty) {
                        // Variant 0 of SignUpCallbacks opens whatever URL string the screen passes
                        // in.
                        rememberedUrl = SignUpCallbacks(fragment, 0)
                        composer.writeRemembered(rememberedUrl)
                    }
                    val onOpenUrl = rememberedUrl as Function1<*, *>
                    val callbackInputsChanged = composer.hasChanged(fragment) or composer.hasChanged(navController)
                    var rememberedCallback = composer.readRemembered()
                    if (callbackInputsChanged || rememberedCallback === empty) {
                        rememberedCallback = CallbackLambda(18, fragment, navController)
                        composer.writeRemembered(rememberedCallback)
                    }
                    SignUpScreen(
                        viewModel,
                        onAction,
                        onChooseLocation,
                        onOpenUrl,
                        rememberedCallback as Function1<*, *>,
                        actions,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
        }
    }
}
