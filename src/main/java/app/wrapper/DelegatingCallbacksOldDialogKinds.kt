package app.wrapper

// The rewards detail dialog's edit/delete buttons (DialogButtonCallback over a RewardsDetailFragment): the
// app's own, but nothing in the tree constructs them (the rewards detail screen no longer shows that dialog).
// Moved here verbatim from DelegatingCallbacks.kt; stays out of the build.

import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment
import com.selnonex.dairyqueen.production.R
import dialogs.ActionDialog
import dialogs.DialogButtonCallback
import app.ui2.NavigationHelper
import app.ui.deals.NavControllerFinder
import rewards.DashboardRequested
import rewards.RewardsDetailViewModel

class DelegatingCallbacksOldDialogKinds : DialogButtonCallback {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    override fun onDelete(fragment: ActionDialog) {
        fragment.dismiss()
    }

    override fun onEdit(fragment: ActionDialog) {
        val fragment2 = delegate as RewardsDetailFragment
        (fragment2.viewModelLazy.value as RewardsDetailViewModel).events.post(DashboardRequested.instance)
        NavigationHelper.navigate(NavControllerFinder.find(fragment2), R.id.action_global_dashboardFragment)
        fragment.dismiss()
    }
}
