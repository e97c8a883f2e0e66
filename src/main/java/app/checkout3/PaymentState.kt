package app.checkout3

import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import j5.TextFieldValue
import rs.CheckoutContext
import rs.SecondaryBillingType

/**
 * Fields are read-only, so changes go through copy(); equality compares every field, so editing
 * the CVV text alone still yields an unequal state.
 */
data class PaymentState(
    val storeSupportsGiftCards: Boolean,
    val savedCreditCards: List<SelectPaymentCardRadioButtonItem>,
    val newCreditCards: List<SelectPaymentCardRadioButtonItem>,
    val giftCardOption: NewGiftCard?,
    val appliedPrimaryBillingType: CheckoutContext?,
    val appliedSecondaryBillingType: SecondaryBillingType?,
    val cvvForRevalidation: TextFieldValue,
    val remainingBalance: CurrencyAmount?,
    val selectPaymentSheetState: PaymentStepState,
    val cartTotal: CurrencyAmount,
    val paymentValidationState: PaymentStepState
)
