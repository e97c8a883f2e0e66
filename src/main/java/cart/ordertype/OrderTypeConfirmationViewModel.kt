package cart.ordertype

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.CartUpdater
import app.cart.ordertype.HandoffModeFailure
import app.cart3.DeliveryMode
import app.base.BaseViewModel
import app.camera.capture.ConfigurableAdapter
import app.content.SignUpErrorMessages
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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

    /**
     * One event for each switch the cart took: the sheet then tells the cart screen that the order
     * type changed and closes.
     */
    val confirmedEvents = SingleEventLiveData()

    /**
     * The sheet's "yes, switch" button: asks the cart for the handoff mode the sheet was opened with
     * (the "targetHandoffMode" argument, a DeliveryMode name).
     */
    fun onSwitchOrderTypeClicked() {
        viewModelScope.launch { switchOrderType() }
    }

    /**
     * Body of [onSwitchOrderTypeClicked]: success goes to the sheet as an event, a failure stays in
     * the sheet as a message (the updater has reported it).
     */
    internal suspend fun switchOrderType() {
        val handoffMode = DeliveryMode.valueOf(savedStateHandle.get<String>("targetHandoffMode")!!)
        when (val result = eventChannel.handleCartUpdate(handoffMode)) {
            is ThrowableError -> messages.update { it + ErrorStateMessage(result.throwable.message.orEmpty()) }
            HandoffModeFailure -> messages.update { it + ErrorStateMessage("") }
            else -> confirmedEvents.setValue(result)
        }
    }
}
