package app.giftcard

import androidx.compose.ui.text.input.TextFieldValue
import app.account.CartRepository
import app.account.LocaleProviderImpl
import app.auth.GiftCardBalanceService
import app.base.ActivityViewState
import app.base.BaseViewModel
import app.cart.input.BillingMethodType
import app.livedata.SingleEventLiveData
import app.menu4.AvailableBillingMethod2
import sg.SingleLiveEvent
import app.runtime.FeatureHelper
import app.support.FieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.auth.state.GiftCardBalanceSuccess
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import java.math.BigDecimal
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NewGiftCardViewModel(
    activityViewState: SingleEventLiveData,
    private val cartRepository: CartRepository,
    private val giftCardBalanceUseCase: GiftCardBalanceService,
    private val localeProvider: LocaleProviderImpl,
    private val idProvider: FeatureHelper
) : BaseViewModel(activityViewState) {
    /**
     * Both fields start empty with no error.
     */
    private val mutableCardState =
        MutableStateFlow(
            NewGiftCardState(
                cardNumber = TextFieldValue(),
                cardNumberError = FieldError.NONE,
                pin = TextFieldValue(),
                pinError = FieldError.NONE
            )
        )

    val cardState = mutableCardState.asStateFlow()

    /**
     * Kept in the order added. Duplicates are allowed.
     */
    private val errorMessageList: MutableStateFlow<List<ErrorMessageHolder>> =
        MutableStateFlow(emptyList())

    /** The gift card whose balance was checked, once: the sheet hands it back to checkout (NewGiftCardFragment). */
    val tracker = SingleLiveEvent<NewGiftCard>()

    fun getGiftCardTenderId(): String {
        // Gives an empty string when there is no cart value or no billing schemes.
        val cartId = cartRepository.cartWithRestaurant.value?.cart?.billingSchemes ?: return ""
        // Throws NoSuchElementException if no scheme has type GIFT_CARD. A null id gives an empty
        // string.
        val tenderId = cartId.filterIsInstance<AvailableBillingMethod2>().first { it.type == BillingMethodType.GIFTCARD }
        return tenderId.id.orEmpty()
    }

    fun getCardNumberDigits(): String {
        // Strips spaces only, e.g. "1234 5678" becomes "12345678". Any other separators stay.
        return mutableCardState.value.cardNumber.text.replace(" ", "")
    }

    fun addItem(item: ErrorMessageHolder) {
        // Overwrites the caller's item message with a fresh random id before it is stored.
        item.message = idProvider.randomId()
        // update retries the append on concurrent writes, so no added item is lost.
        errorMessageList.update { list -> list + item }
    }

    /** The sheet's one-time messages; each gets an id when added (addItem) and leaves once shown. */
    abstract class NewGiftCardEvent : ErrorMessageHolder()

    /** The fields as the sheet shows them. */
    val cardStateFlow: StateFlow<NewGiftCardState> get() = cardState

    /** The messages not yet shown, in the order they came. */
    val items: StateFlow<List<NewGiftCardEvent>> = errorMessageList
        .map { list -> list.filterIsInstance<NewGiftCardEvent>() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A typed card number; its error clears until the next apply. */
    fun updateCardNumber(value: TextFieldValue) {
        mutableCardState.update { it.copy(cardNumber = value, cardNumberError = FieldError.NONE) }
    }

    /** A typed PIN; its error clears until the next apply. */
    fun updatePin(value: TextFieldValue) {
        mutableCardState.update { it.copy(pin = value, pinError = FieldError.NONE) }
    }

    /** The sheet has shown [event]: it leaves the list. */
    fun markEventHandled(event: NewGiftCardEvent) {
        errorMessageList.update { list -> list.filterNot { it === event } }
    }

    /**
     * Checks the card's balance for the cart in progress (GiftCardBalanceService: POST v1/GiftCard/balance/{cartId},
     * with the cart's gift card tender). An empty number or PIN is marked on its field and nothing is sent. A card
     * with money on it goes to [tracker] with its balance; a zero balance queues GiftCardEventClose, and a refused or
     * failed request GiftCardEventApply.
     */
    fun applyGiftCard() {
        val number = getCardNumberDigits()
        val pin = cardState.value.pin.text
        if (number.isEmpty() || pin.isEmpty()) {
            mutableCardState.update {
                it.copy(
                    cardNumberError = if (number.isEmpty()) FieldError.EMPTY else FieldError.NONE,
                    pinError = if (pin.isEmpty()) FieldError.EMPTY else FieldError.NONE,
                )
            }
            return
        }
        viewModelScope.launch {
            showLoading()
            val cartId = cartRepository.cartWithRestaurant.value?.cart?.id
            val tenderId = getGiftCardTenderId()
            val result = giftCardBalanceUseCase.getBalance(number, pin, null, cartId, tenderId)
            val balance = (result as? GiftCardBalanceSuccess)?.response?.balance
            when {
                result !is GiftCardBalanceSuccess -> addItem(GiftCardEventApply)
                // "0" and "0.00" alike
                balance != null && BigDecimal(balance).signum() == 0 -> addItem(GiftCardEventClose)
                else -> tracker.setValue(NewGiftCard(number, pin, balance.orEmpty(), tenderId, localeProvider.getCountry()))
            }
            hideLoading()
        }
    }
}
