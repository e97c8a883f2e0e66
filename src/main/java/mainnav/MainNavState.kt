package mainnav

import app.account.InProgressOrderState
import app.featureflags.FeatureFlag
import com.selnonex.dairyqueen.common.domain.user.User
import nav.HostController
import app.cart3.InProgressCart
import signup.SignUpState

/**
 * What the compose shell's navigation host draws from, rebuilt when any part changes: the
 * navigation controller, the cart (null without one), the in-progress order, the signed-in user
 * (null when signed out), the enabled feature flags, the sign-up success sheet's state and what
 * dismissing that sheet does.
 */
class MainNavState(
    val navController: HostController,
    val screenState: InProgressCart?,
    val inProgressOrderState: InProgressOrderState,
    val user: User?,
    val enabledFlags: Set<FeatureFlag>,
    val signUpSuccessState: SignUpState,
    val onDismissSignUpSuccess: () -> Unit,
)
