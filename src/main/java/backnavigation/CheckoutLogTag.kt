package backnavigation

import androidx.activity.OnBackPressedCallback
import com.selnonex.dairyqueen.features.onboarding.enablelocation.BelbeNoFragment

/**
 * The enable-location screen's back handling (the fragment builds it as kind 5): back ends
 * onboarding the same way as "maybe later", on to the main screen without the permission.
 */
class CheckoutLogTag(private val fragment: BelbeNoFragment, kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.navigateToMain()
    }
}
