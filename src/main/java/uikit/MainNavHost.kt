package uikit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.navigation4.AccountNavigator
import app.ui2.SignUpScreen
import h3.ComposeBridge
import mainnav.MainNavState

/**
 * The compose shell's navigation host: the app's screens (SignUpScreen: the navigation host with
 * its bottom bar and the sign-up success sheet) on [state]'s navigation controller.
 */
@Composable
fun MainNavHost(state: MainNavState) {
    val navigator = remember(state.navController) { AccountNavigator(state.navController) }
    navigator.signUpSuccessState = state.signUpSuccessState
    navigator.onDismissSignUpSuccess = state.onDismissSignUpSuccess
    SignUpScreen(navigator)
}

/** [MainNavHost] in the form the decompiled shell calls it: with the composer and its flags. */
object MainNavHost {
    @JvmStatic
    fun render(state: MainNavState, composer: Any, changed: Int) {
        val body: @Composable () -> Unit = { MainNavHost(state) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
