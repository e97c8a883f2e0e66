package app.tips

/**
 * Holds only view-model-owned fields; cart data is combined in separately.
 */
data class ViewModelState(
  /** The current selected option */
  val selectedTipOption: TipOption,
  /** True if the view model is updating the cart with the tip selection */
  val isSubmitting: Boolean
)
