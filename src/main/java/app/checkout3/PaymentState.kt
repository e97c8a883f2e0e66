package app.checkout3

import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount
import com.selnonex.dairyqueen.common.domain.checkout.NewGiftCard
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import androidx.compose.ui.text.input.TextFieldValue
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
    val cvvForRevalidation: TextFieldValue?,
    val remainingBalance: CurrencyAmount?,
    val selectPaymentSheetState: PaymentStepState,
    val cartTotal: CurrencyAmount,
    val paymentValidationState: PaymentStepState
    /** The user's billing accounts: the saved ones as loaded for this cart, then the new cards entered here. */
    , val billingAccounts: List<CheckoutContext> = emptyList()
    /** The way to pay chosen for the order. */
    , val selectedBillingAccount: CheckoutContext? = null
    /** The gift card applied to the order. */
    , val giftCard: NewGiftCard? = null
    /** How the order is paid: by one card, or split between a gift card and a card. */
    , val paymentMode: PaymentMode = PaymentMode.CARD
    /** Where the payment choice stands; null until a card is picked. */
    , val paymentStatus: PaymentStatus? = null
)

/** What a payment sheet or payment validation shows: a CheckoutWarningType or CheckoutFailureType. */
typealias PaymentStepState = CheckoutScreens

/** A saved or new card offered as a choice in the select-payment sheet. */
typealias SelectPaymentCardRadioButtonItem = CheckoutContext
