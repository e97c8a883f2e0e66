/*
 * Runs one apply or remove call for a deal and maps its result onto DealDetailViewModel as queued
 * events, promotion analytics, the isDealApplied flag and a cart refresh. A variant of 0 calls
 * applyDealUseCase and any other value calls removeDealUseCase; onCartCreated starts it with 0
 * inside viewModelScope. Each branch handles Failure, ReadyState and IdleState.
 */
package app.deals.detail

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import app.auth.Failure
import app.auth.IdleState
import app.auth.ReadyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.netstate.Insights
import app.ui.deals.ErrorMessages

class RedeemDealCoroutine(
    private val variant: Int,
    private val viewModel: DealDetailViewModel,
    private val deal: Redeemable,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            val localState = viewModel.uiState
            // ReadyState and IdleState are matched by equality with their single INSTANCE, while
            // Failure is a type check.
            when (val response = viewModel.applyDealUseCase.e(deal)) {
                is Failure -> {
                    // emitError ends the loading state and queues ApplyDealError before the
                    // failure is logged.
                    viewModel.emitError(response.error)

                    // Logs both the text shown to the user, built from the error with the
                    // provider's context, and the raw exception message.
                    viewModel.dealRedeemer.logApplyPromotionError(
                        deal,
                        localState.value.fromCart,
                        ErrorMessages.toUserMessage(
                            viewModel.userErrorMessageProvider.context,
                            response.error
                        ),
                        response.error.message
                    )
                }

                ReadyState.INSTANCE -> {
                    // DealAlreadyApplied makes DealDetailEventHandler log the deal name and set
                    // the navigate-to-cart flag.
                    viewModel.emitEvent(DealAlreadyApplied(deal))
                    viewModel.analyticsTracker.logApplyPromotion(deal, localState.value.fromCart)
                    localState.update {
                        it.copy(isDealApplied = true)
                    }
                    // addToCart hides loading and refreshes the cart, which may now hold the
                    // deal's product.
                    viewModel.addToCart()
                }

                IdleState.INSTANCE -> {
                    // Loading ends before MissingMembershipError is queued; the event handler
                    // leaves that event in the queue.
                    viewModel.addToCart()
                    viewModel.emitEvent(MissingMembershipError())
                }
            }
        } else {
            val response = viewModel.removeDealUseCase.e(deal)
            when (response) {
                is Failure -> {
                    // Unlike the apply branch, a remove failure is also reported to Insights.
                    Insights.reportThrowable(response.error, DealsDetailApplyDealError.INSTANCE)

                    viewModel.emitError(response.error)

                    viewModel.dealRedeemer.logApplyPromotionError(
                        viewModel.deal,
                        viewModel.uiState.value.fromCart,
                        ErrorMessages.toUserMessage(
                            viewModel.userErrorMessageProvider.context,
                            response.error
                        ),
                        response.error.message
                    )
                }

                is IdleState -> {
                    Insights.reportClassification(DealsDetailMissingMembershipError.INSTANCE)
                    viewModel.addToCart()
                    viewModel.emitEvent(MissingMembershipError())
                }

                is ReadyState -> {
                    viewModel.emitEvent(DealAlreadyApplied(deal))
                    val localState = viewModel.uiState
                    viewModel.analyticsTracker.logApplyPromotion(viewModel.deal, localState.value.fromCart)
                    localState.update {
                        it.copy(isDealApplied = true)
                    }
                    viewModel.addToCart()
                }
            }
        }

    }
}
