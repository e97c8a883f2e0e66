package app.compose

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.common.CommonOptionB
import app.common.CommonOptionC
import app.common.CommonOptionD
import app.common.ErrorResult
import app.ui.deals.toUserMessage
import com.google.android.material.snackbar.Snackbar
import android.app.Activity
import com.selnonex.dairyqueen.common.ui.LoadingView
import com.selnonex.dairyqueen.production.R
import kotlin.random.Random
import qf.ActivityViewState

/**
 * Reacts to the onboarding start-up outcomes with the loading dialog and a snackbar. The shrinker
 * merged it into ActionHandler as case 13; the screen still passes that case id.
 */
class OnboardingLoadingHandler(
    @JvmField val loadingDialog: AlertDialog,
    @JvmField val loadingView: LoadingView,
    @JvmField val activity: Activity,
    @JvmField val binding: ViewBinding,
    @JvmField val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val coordinator = binding.root as CoordinatorLayout
        // Every outcome except CommonOptionC dismisses the loader. CommonOptionC shows it with a
        // randomly chosen animation. The screens' view models (BaseViewModel) hand the same
        // outcomes as ActivityViewState: Loading, Ready, Error.
        when (value) {
            is CommonOptionD, ActivityViewState.Ready -> loadingDialog.dismiss()

            is CommonOptionC, ActivityViewState.Loading -> {
                loadingView.binding.lottieView.setAnimation(ANIMATIONS.random(Random))
                loadingDialog.show()
            }

            is ErrorResult -> {
                loadingDialog.dismiss()
                Snackbar.make(coordinator, activity.toUserMessage(value.exception), Snackbar.LENGTH_LONG).show()
            }

            is ActivityViewState.Error -> {
                loadingDialog.dismiss()
                Snackbar.make(coordinator, activity.toUserMessage(value.throwable), Snackbar.LENGTH_LONG).show()
            }

            is CommonOptionB -> {
                loadingDialog.dismiss()
                Snackbar.make(coordinator, activity.getString(R.string.error_initialization), Snackbar.LENGTH_LONG).show()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        /** The loader animations, the same ones LoadingView lists. */
        val ANIMATIONS = listOf(R.raw.loader_blizzard, R.raw.loader_burger, R.raw.loader_dilly)
    }
}
