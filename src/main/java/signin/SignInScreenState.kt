/*
 * Holds the sign-in screen's read-only inputs: the loading flag, app-bar action, texts, both field
 * states, the two click callbacks and the snackbar state. equals compares all eleven properties
 * one by one. hashCode and toString also include the constant 2131231102, which has no matching
 * property. The callbacks are compared with their own equals, which for a plain lambda is
 * identity, so rebuilding a lambda makes two otherwise equal states unequal.
 */
package signin

import app.compose3.AppBarAction
import app.compose3.BasicTextFieldState
import app.checkout5.PasswordFieldState

class SignInScreenState(
    @JvmField val showLoading: Boolean,
    @JvmField val navAction: AppBarAction,
    @JvmField val titleString: String,
    @JvmField val subtitleString: String,
    @JvmField val emailTextField: BasicTextFieldState,
    @JvmField val passwordTextField: PasswordFieldState,
    @JvmField val forgotPassword: String,
    @JvmField val onClickForgotPassword: () -> Unit,
    @JvmField val signInButton: String,
    @JvmField val onClickSignIn: () -> Unit,
    @JvmField val snackbarState: e3.s8_2
) {

    override fun equals(other: Any?): Boolean {
        // The same instance returns true at once. A null, a value of another type or any differing
        // property returns false.
        if (this !== other) {
            if (other is SignInScreenState) {
                if (showLoading == other.showLoading && navAction == other.navAction &&
                    titleString == other.titleString && subtitleString == other.subtitleString &&
                    emailTextField == other.emailTextField && passwordTextField == other.passwordTextField &&
                    forgotPassword == other.forgotPassword && onClickForgotPassword == other.onClickForgotPassword &&
                    signInButton == other.signInButton && onClickSignIn == other.onClickSignIn &&
                    snackbarState == other.snackbarState
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The factors 1231 and 1237 are what Java's Boolean.hashCode gives; for example,
        // showLoading true gives 1231 * 31 = 38161.
        val loadingHash = (if (showLoading) 1231 else 1237) * 31
        // 2131231102 is the rewards image resource shown on the screen.
        val withSubtitle = b3.f_2.k(
            b3.f_2.k(((navAction.hashCode() + loadingHash) * 31 + 2131231102) * 31, 31, titleString),
            31,
            subtitleString
        )
        // The running value is multiplied by 31 before the next property is added, so swapping two
        // field states changes the hash.
        val withEmail = (emailTextField.hashCode() + withSubtitle) * 31
        val withSignIn = a10.a_2.h(
            b3.f_2.k(
                a10.a_2.h(
                    b3.f_2.k((passwordTextField.hashCode() + withEmail) * 31, 31, forgotPassword),
                    31,
                    onClickForgotPassword
                ),
                31,
                signInButton
            ),
            31,
            onClickSignIn
        )
        // snackbarState is added last with no further multiply, so the hash ends on its value.
        return snackbarState.hashCode() + withSignIn
    }

    override fun toString(): String {
        val builder = StringBuilder("SignInScreenState(showLoading=")
        builder.append(showLoading)
        builder.append(", navAction=")
        builder.append(navAction)
        // The constant is printed under the name dqRewardsImg even though the class has no such
        // property.
        builder.append(", dqRewardsImg=2131231102, titleString=")
        g0.z0_2.m(builder, titleString, ", subtitleString=", subtitleString, ", emailTextField=")
        builder.append(emailTextField)
        builder.append(", passwordTextField=")
        builder.append(passwordTextField)
        builder.append(", forgotPassword=")
        kz.j5_2.x(forgotPassword, ", onClickForgotPassword=", ", signInButton=", builder, onClickForgotPassword)
        kz.j5_2.x(signInButton, ", onClickSignIn=", ", snackbarState=", builder, onClickSignIn)
        return builder.append(snackbarState).append(")").toString()
    }
}
