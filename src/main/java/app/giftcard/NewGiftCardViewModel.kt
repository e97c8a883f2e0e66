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

    val tracker = SingleLiveEvent<ErrorMessageHolder>()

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
}
