/*
 * Holds a change-password state and exposes two composables: one draws ChangePasswordContent with
 * the given t1_2 value and that state, the other shows DialogVisibility whenever the state's
 * isSubmitting flag is true.
 */
package app.changepassword.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.t1_2
import androidx.compose.runtime.Composable
import app.compose3.DialogVisibility
import app.changepassword.compose.ChangePasswordScreen.ChangePasswordContent

class ChangePasswordAnimatedLambda(private val state: ChangePasswordState) {
    @Composable
    fun contentFor(
        it: t1_2
    ) {
        ChangePasswordContent(it, state)
    }

    @Composable
    fun visibilityFor(scope: AnimatedVisibilityScope) {
        DialogVisibility(visible = state.isSubmitting)
    }
}
