/*
 * Handles a fragment result for the sign-up fragment, ignoring requestKey: kind 0 forwards the
 * chosen restaurant, any other kind calls j(true) on signedIn, then f().
 */
package signup

import android.os.Bundle
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment
import app.ui.deals.NavControllerFinder

public class SignUpV2ResultListener(
    public final val fragment: SignUpV2Fragment,
    public final val kind: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (this.kind) {
            // getParcelable returns null when the bundle has no restaurantChosen entry, so
            // onRestaurantChosen may receive null.
            0 -> fragment.viewModel.onRestaurantChosen(bundle.getParcelable<RestaurantDisplayModel>("restaurantChosen"))
            else -> {
                fragment.signInViewModel.signedIn.j(true)
                NavControllerFinder.find(fragment).f()
            }
        }
    }
}
