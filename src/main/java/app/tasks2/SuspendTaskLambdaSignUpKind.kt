package app.tasks2

import app.deal.state.NoDeal
import app.deal.state.ShowDeal
import app.signup.SignUpViewModel
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import kotlinx.coroutines.flow.update

/*
 * Cut verbatim from SuspendTaskLambda.kt (hmerged): kind 12, the sign-up success follow-up (welcome reward
 * fetch, sign-up analytics, deal state). Its only constructor call, app/di2/UserSignUpCollector.java, passes the
 * MainViewModel, but the body reads app.signup.SignUpViewModel's welcomeRewardRepository, analytics and successState
 * (with a `deal` in its state) and app.deal.state.NoDeal, which no class in the tree has. Until MainViewModel (or a
 * sign-up view model) carries these, the kind cannot compile; it comes back into SuspendTaskLambda's when then.
 */
public class SuspendTaskLambda(
  public var firstArg: Any?,
  public var secondArg: Any?,
  public val thirdArg: Any?,
  public val resumeKind: Int,
) : suspend (Any?) -> Any? {
      12 -> {
        val viewModel = firstArg as SignUpViewModel
        // The reward is fetched once and used for both the analytics event and the deal state.
        val redeemable = viewModel.welcomeRewardRepository.fetchWelcomeReward()
        val signUpUser = secondArg as SignUpUser
        val user = thirdArg as User
        val method = signUpUser.signUpMethod
        // Facebook sign-ups are tracked only for new accounts, and every other method is always
        // tracked.
        if (method != SignUpMethod.Facebook || signUpUser.isNewAccount) {
          viewModel.analytics.trackSignUp(method, user.id, redeemable)
        }
        viewModel.successState.update { state ->
          val deal = if (redeemable != null) {
            ShowDeal(redeemable.name, redeemable.description)
          } else {
            NoDeal
          }
          state.copy(deal = deal)
        }
        return Unit
      }
}
