package cart.ordertype

import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.auth.CartUpdater
import app.base.BaseViewModel
import app.cart2.SuspendTask
import app.cart3.DeliveryMode
import app.concurrent.MultiStateCoroutine
import app.content.SignUpErrorMessages
import app.livedata.SingleEventLiveData
import app.runtime.FeatureHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart.ordertype.HandoffModeFailure
import kotlinx.coroutines.launch
import app.netstate.Insights
import kotlin.coroutines.cancellation.CancellationException

class CartOrderTypeViewModel constructor(
    activityViewState: SingleEventLiveData,
    private val cartRepository: CartRepository,
    private val tracker: FeatureHelper,
    private val userErrorMessageProvider: SignUpErrorMessages,
    private val eventChannel: CartUpdater,
) : BaseViewModel(activityViewState) {

    /**
     * Starts empty. Only this view model writes it, and observers read it through
     * pendingMessagesFlow.
     */
    private val pendingMessages = MutableStateFlow<List<CartOrderTypeMessage>>(emptyList())
    val pendingMessagesFlow : StateFlow<List<CartOrderTypeMessage>> = pendingMessages.asStateFlow()
    /**
     * Each call launches its own coroutine in viewModelScope, so repeated calls can run at the
     * same time. All of them are cancelled when the view model is cleared.
     */
    fun selectHandoffMode(handoffMode: DeliveryMode) { viewModelScope.launch(block = SuspendTask(this, handoffMode, null, 16)) }
    val cartState = cartRepository.accessCartWithRestaurant()
    private val channelEvent = SingleEventLiveData()
    val eventsFlow = channelEvent

    /**
     * The init block sits after the property initializers, so cartState and the events are already
     * set when this coroutine starts. It runs until the view model is cleared.
     */
    init { viewModelScope.launch(block = MultiStateCoroutine(this, null, 17)) }

    fun setPickupInside() = selectHandoffMode(DeliveryMode.PICKUP_INSIDE)

    fun setPickupElvetro() = selectHandoffMode(DeliveryMode.ELVETRO)

    fun setPickupDriveThru() = selectHandoffMode(DeliveryMode.DRIVE_THRU)

    fun setDineIn() = selectHandoffMode(DeliveryMode.DINE_IN)

    /**
     * Delivery changes more than the handoff (address, fees, menu), so it is not applied here: the
     * host asks for a confirmation first.
     */
    fun setDispatchOrderType() {
        channelEvent.setValue(NeedsConfirmation(DeliveryMode.DISPATCH, cartState.value?.restaurant?.restaurantId))
    }

    /**
     * The first pending message was shown: the next one takes its place.
     */
    fun movePendingModalMessage() {
        pendingMessages.update { it.drop(1) }
    }

    /**
     * Body of [selectHandoffMode]: the result goes to the host as an event, a failure stays in the
     * sheet as a message.
     */
    internal suspend fun applyHandoffMode(handoffMode: DeliveryMode) {
        when (val result = eventChannel.handleCartUpdate(handoffMode)) {
            is ThrowableError -> pendingMessages.update { it + ErrorStateMessage(result.throwable.message.orEmpty()) }
            HandoffModeFailure -> pendingMessages.update { it + ErrorStateMessage("") }
            else -> channelEvent.setValue(result)
        }
    }

    /**
     * Body of the coroutine started in init: the cart is read again when the sheet opens, so the
     * options match the restaurant; a failure is reported and stays in the sheet as a message.
     */
    internal suspend fun loadCart() {
        try {
            cartRepository.refreshInProgressCart(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Insights.reportThrowable(throwable = e, exceptionType = CartOrderTypeLoadCartError.INSTANCE)
            pendingMessages.update { it + ErrorStateMessage(e.message.orEmpty()) }
        }
    }
}
