package app.tips

import app.cart3.Cart
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The opinionated state the screen binding can use
 *
 * @property selectedTipOption The current selected option
 * @property suggestedTips A list of suggested tips to include in the result
 * @property isSubmitting True if the view model is updating the cart with the tip selection
 */
data class State internal constructor(
  val selectedTipOption: TipOption,
  val suggestedTips: ImmutableList<Fixed>,
  val isSubmitting: Boolean
) {

  /**
   * Builds screen state from the cart and view-model state; a null cart or one without suggested
   * tips yields an empty suggestedTips list.
   */
  constructor(cart: Cart?, viewModelState: ViewModelState) : this(
    selectedTipOption = viewModelState.selectedTipOption,
    suggestedTips = cart?.suggestedTips
      ?.map { suggestedTip -> Fixed(percent = suggestedTip.percent, amount = suggestedTip.amount) }
      .orEmpty()
      .toImmutableList(),
    isSubmitting = viewModelState.isSubmitting
  )
}
