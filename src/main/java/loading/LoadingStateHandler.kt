package loading

import com.selnonex.dairyqueen.MainActivity
import com.selnonex.dairyqueen.common.ui.LoadingView
import main.LoadingToggle

/**
 * Shows the main activity's loading dialog while the view model's showLoading is true and hides it
 * otherwise. [toggle] is true until the first value arrives.
 */
class LoadingStateHandler(
    val activity: MainActivity,
    val toggle: LoadingToggle,
    val loadingView: LoadingView,
    val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val dialog = activity.loadingDialog ?: return
        toggle.element = false
        if (value) {
            if (!dialog.isShowing && !activity.isFinishing) {
                dialog.show()
            }
            loadingView.binding.lottieView.playAnimation()
        } else {
            loadingView.binding.lottieView.cancelAnimation()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
