/*
 * Exposes legal link URLs, read once from the dispatch holder when the view model is constructed.
 */
package app.legal

import app.dispatch9.DispatchHolder
import app.livedata.SingleEventLiveData
import app.settings3.LegalLinks
import app.viewmodel.BaseViewModel

public class LegalViewModel constructor(
    activityViewState: SingleEventLiveData,
    dispatchHolder: DispatchHolder
) :
    BaseViewModel(activityViewState) {

    public val viewState: LegalLinks = dispatchHolder.getLegalUrls()
}
