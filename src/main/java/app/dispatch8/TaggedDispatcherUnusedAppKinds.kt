package app.dispatch8

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.a_2
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import app.checkout3.CheckoutStepState
import checkout.ContactInfoState
import checkout.DineInInfo
import checkout.DineInStepState
import checkout.FulfillmentInfo
import app.checkout3.PaymentState
import checkout.StepCheck
import checkout.StepPassed
import strings.CollectionUtils
import kotlin.jvm.functions.Function0

/*
 * Cut verbatim from TaggedDispatcher.kt (hmerged): the checkout step resolution. App code that nothing calls
 * (CheckoutViewModel holds a TaggedDispatcher but never calls it); it needs ContactInfoState, FulfillmentInfo,
 * DineInInfo, StepCheck, StepPassed, DineInStepState and CollectionUtils under names defined nowhere.
 */
open class TaggedDispatcher {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /** Returns the first checkout step that is not yet satisfied, ending with the payment step. */
    fun resolveCheckoutStep(
        order: InProgressCart,
        contactInfoState: ContactInfoState,
        fulfillment: FulfillmentInfo?,
        dineIn: DineInInfo?,
        paymentState: PaymentState
    ): CheckoutStepState {
        // The checks are lambdas, so a later one is only evaluated once every earlier one returns
        // StepPassed. The order is contact, then fulfillment, then dine-in, then payment.
        val contactCheck: Function0<*> = StepCheck(1, this, contactInfoState)
        val fulfillmentCheck: Function0<*> = StepCheck(this, fulfillment, order, 2)
        val paymentCheck: Function0<*> = a_2(this, paymentState, order, 27)
        var step = contactCheck.invoke() as CheckoutStepState
        if (step is StepPassed) {
            step = fulfillmentCheck.invoke() as CheckoutStepState
        }
        if (step is StepPassed) {
            // Only dine-in orders need a table. A missing DineInInfo and a blank table name map to
            // different states.
            if (order.details.deliveryMode == DeliveryMode.DINE_IN) {
                if (dineIn == null) {
                    step = DineInStepState.MISSING_INFO
                } else if (CollectionUtils.isBlank(dineIn.selection.table.name)) {
                    step = DineInStepState.BLANK_FIELD
                } else {
                    step = StepPassed.INSTANCE
                }
            } else {
                step = StepPassed.INSTANCE
            }
        }
        return if (step is StepPassed) paymentCheck.invoke() as CheckoutStepState else step
    }

}
