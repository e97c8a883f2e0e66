/*
 * Handles the two dialog buttons: confirming only dismisses the sheet, while changing location
 * dismisses it first and then navigates to the find-location destination through the activity's
 * navigation controller.
 */
package app.raldano

import com.selnonex.dairyqueen.production.R
import app.ui2.navigateTo
import app.ui2.navigationController

internal class RaldaNoCallback(
    private val fragment: RaldaNoSheet,
) {
    fun onConfirmClicked() {
        fragment.dismiss()
    }

    fun onChangeLocationClicked() {
        fragment.dismiss()
        val navHostController = fragment
            .requireActivity()
            .navigationController()
        navHostController.navigateTo(
            R.id.action_global_findLocationNavigation,
        )
    }
}
