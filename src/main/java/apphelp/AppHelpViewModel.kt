/*
 * Exposes support links for the help screen.
 */
package apphelp

import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.settings3.AppHelpLinks
import app.viewmodel.BaseViewModel

class AppHelpViewModel(
    activityViewState: SingleEventLiveData,
    dispatchHolder: DispatchHolder
) : BaseViewModel(activityViewState) {

    /**
     * Read once from dispatchHolder.getSupportUrls() when the view model is built and never read
     * again.
     */
    val screenModel: AppHelpLinks = dispatchHolder.getSupportUrls()
}
