/*
 * Dispatches on a caseId fixed at construction. The four untyped constructor arguments are cast to
 * concrete types only inside the matching branch. For case 13 it reacts to an InitEvent: it
 * dismisses the dialog, or shows it after picking a random animation, or dismisses it and shows an
 * error snackbar on the coordinator layout. Any other caseId throws.
 */
package app.compose

import androidx.coordinatorlayout.widget.CoordinatorLayout
import binding.BaseLinks
import collections.CollectionPicks
import com.selnonex.dairyqueen.OnboardingActivity
import com.selnonex.dairyqueen.common.ui.LoadingView
import com.selnonex.dairyqueen.production.R
import androidx.appcompat.app.AlertDialog
import kotlin.random.Random
import app.common.CommonOptionB
import app.common.CommonOptionC
import app.common.CommonOptionD
import app.common.ErrorResult
import onboarding.InitEvent
import snackbar.Snackbars
import app.ui.deals.ErrorMessages

class ActionHandler : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            13 -> {
                // Each cast throws ClassCastException if the argument has another type, so callers
                // must pass firstArg to fourthArg in exactly this order.
                val promise = firstArg as AlertDialog
                val progressView = secondArg as LoadingView
                val loadingView = thirdArg as OnboardingActivity
                val coord = (fourthArg as BaseLinks).root as CoordinatorLayout
                val event = value as InitEvent
                when (event) {
                    is CommonOptionD -> promise.dismiss()

                    is CommonOptionC -> {
                        // Picks one entry of animations at random, so each showing of the dialog
                        // may use a different animation; a non-Number entry fails the cast.
                        progressView.binding.lottieView.setAnimation(
                            (CollectionPicks.randomElement(progressView.animations, Random) as Number).toInt()
                        )
                        promise.show()
                    }

                    is ErrorResult -> {
                        promise.dismiss()
                        val provider = loadingView.userErrorMessageProvider
                        // Turns the event's exception into a user-facing message, resolved with
                        // the provider's context.
                        val errorMessage = ErrorMessages.forThrowable(provider.context, event.exception)
                        Snackbars.show(errorMessage, loadingView, coord, null)
                    }

                    is CommonOptionB -> {
                        promise.dismiss()
                        // This failure carries no exception, so a fixed string resource is shown
                        // instead.
                        val message = loadingView.getString(R.string.error_initialization)
                        Snackbars.show(message, loadingView, coord, null)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns Unit to satisfy the Function1 contract, since the branch produces no
                // value.
                return Unit
            }
            // Only case 13 is built by the app; the other cases are in ActionHandlerOtherKinds.kt.
            else -> throw IllegalArgumentException("Unknown caseId: $caseId")
        }
    }

    /**
     * Set once in the constructor and read on every invoke to choose the branch.
     */
    val caseId: Int

    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?


    constructor(
            firstArg: Any?,
            secondArg: Any?,
            thirdArg: Any?,
            fourthArg: Any?,
            caseId: Int
    ) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

}
