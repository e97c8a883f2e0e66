package cart.ordertype

import androidx.lifecycle.SavedStateHandle
import app.auth.CartUpdater
import app.base.BaseViewModel
import app.camera.capture.ConfigurableAdapter
import app.content.SignUpErrorMessages
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderTypeConfirmationViewModel constructor(
    activityViewState: SingleEventLiveData,
    private val savedStateHandle: SavedStateHandle,
    private val stateManager: ConfigurableAdapter,
    private val eventChannel: CartUpdater,
    private val tracker: FeatureHelper,
    private val userErrorMessageProvider: SignUpErrorMessages,
) : BaseViewModel(activityViewState) {

    /**
     * Starts empty, so the dialog shows no snackbar until errors are added. Only this class can
     * write it, and collectors get the read-only view.
     */
    private val messages = MutableStateFlow<List<CartOrderTypeMessage>>(emptyList())
    val messagesFlow : StateFlow<List<CartOrderTypeMessage>> = messages.asStateFlow()
}
