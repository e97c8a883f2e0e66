package app.tips

import androidx.lifecycle.asFlow
import app.cart4.CartDeliveryAddressDisplayModel
import app.cart4.CartFeeDisplayModel
import app.cart4.DeliveryFeeDisclaimerViewModel
import app.cart4.DispatchSuccess
import app.disclaimer.DeliveryDetailsDisclaimerContent
import app.menu4.DisplayedFee
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspend block the decompiled code builds by kind. Kind 1 is the delivery details flow of
 * DeliveryFeeDisclaimerViewModel (its scheduleFlow): for each in-progress cart with a delivery address it emits the
 * loaded details (DispatchSuccess); the apt/suite and instructions fields start with the cart's values. Without a
 * cart or an address nothing is emitted, so the screen stays loading. The continuation argument is not used.
 */
class ScanReceiptUseCase(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    // Once per view model: the save collects the flow again and must read the fields as the user left them.
    private var fieldsFilled = false

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> emitDispatchDetails(receiver as DeliveryFeeDisclaimerViewModel, collector)
            else -> throw IllegalStateException("No block of kind $kind")
        }
    }

    private suspend fun emitDispatchDetails(viewModel: DeliveryFeeDisclaimerViewModel, collector: FlowCollector<Any?>) {
        viewModel.cartRepository.cartState.asFlow().collect { inProgressCart ->
            val cart = inProgressCart?.cart ?: return@collect
            val address = cart.deliveryAddress ?: return@collect
            if (!fieldsFilled) {
                viewModel.primaryTextField.value = j5.z_2(address.aptSuite, 0L, 2)
                viewModel.secondaryTextField.value = j5.z_2(address.specialInstructions, 0L, 2)
                fieldsFilled = true
            }
            // The delivery details copy the disclaimer repository stored from the content server.
            val disclaimers = viewModel.dispatchFeeDisclaimerRepository.preferenceManager.sharedPreferences
            val feeContent = DeliveryDetailsDisclaimerContent(
                disclaimers.getString("deliveryDetailsDisclaimerCopy", null),
                disclaimers.getString("deliveryDetailsModalHeader", null),
                disclaimers.getString("deliveryDetailsModalBody", null),
            )
            val country = cart.total.country
            // A fee's display text, when the server gives one, replaces its amount.
            val fees = cart.displayedFees?.filterIsInstance<DisplayedFee>()?.map {
                CartFeeDisplayModel(it.description, it.displayTextOverride ?: CurrencyAmount(it.amount, country).formatAsCurrency())
            }
            val wanted = if (viewModel.isScheduled) cart.timeWanted else null
            collector.emit(
                DispatchSuccess(
                    cart.leadTimeEstimateMinutes.toString(),
                    viewModel.restaurantRepository.toDisplayModel(inProgressCart.restaurant),
                    CartDeliveryAddressDisplayModel(address.streetAddress, address.city, address.zipCode),
                    address.aptSuite,
                    address.specialInstructions,
                    feeContent,
                    fees,
                    viewModel.isScheduled,
                    wanted?.format(viewModel.dateFormatter),
                    wanted?.format(viewModel.timeFormatter),
                )
            )
        }
    }
}
