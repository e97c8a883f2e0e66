package app.tips

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.base.BaseViewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.ComposerConstants

/**
 * uiState's initial value is built from the current cart and selection, so the first collected
 * State already reflects them.
 */
class TipsViewModel(
  private val navigator: TipSelectionNavigator,
  private val analytics: TipSelectionAnalytics,
  cartRepository: CartRepository,
  activityViewState: SingleEventViewState,
) : BaseViewModel(activityViewState) {

  /** The view model state */
  private val viewModelStateFlow: MutableStateFlow<ViewModelState> = MutableStateFlow(
    // Set the initial selected tip option to the previously set tip
    ViewModelState(
      selectedTipOption = cartRepository.inProgressCartState.value?.cart?.let { cart ->
        // Find the currently selected suggested tip
        cart.suggestedTips.firstOrNull {
          // The first suggested tip flagged isSelected wins; if none, the cart tip becomes Other
          // text with two decimals, e.g. 3.5 becomes "3.50" and passes validation.
          it.isSelected
        }?.let { selectedTip ->
          // This is a suggested tip
          Fixed(percent = selectedTip.percent, amount = selectedTip.amount)
        } ?: DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT)).format(BigDecimal(cart.tip.amount.toString())).let { initialAmount ->
          // The tip is currently some other amount
          Other(
            amount = TextFieldValue(text = initialAmount),
            validationError = !isValidTipAmount(text = initialAmount)
          )
        }
      } ?: Other(),
      isSubmitting = false
    )
  )

  /** Observe the in progress cart and the state as one */
  val uiState = cartRepository.inProgressCartState.asFlow()
    .combine(viewModelStateFlow) { inProgressCart, viewModelState ->
      State(cart = inProgressCart?.cart, viewModelState = viewModelState)
    }
    .stateIn(
      scope = viewModelScope,
      started = BaseViewModel.sharingStarted,
      initialValue = State(
        cart = cartRepository.inProgressCartState.value?.cart,
        viewModelState = viewModelStateFlow.value,
      )
    )

  /** Holds the list of suggested tips */
  private val suggestedTipsFlow = MutableStateFlow(
    emptyList<Event>()
  )

  /** The currently available suggested tips list */
  val suggestedTipsState = suggestedTipsFlow.asStateFlow()

  /** What became of a submitted tip; the screen handles each event once and reports it back. */
  sealed class Event {
    /** The tip is on the cart; the screen closes. */
    object Success : Event()

    /** The tip could not be applied; the screen shows an error and stays open. */
    object Failure : Event()
  }

  /** The guest picked a suggested tip, chose Other or typed an Other amount. */
  fun setSelectedTipOption(option: TipOption) {
    viewModelStateFlow.update { it.copy(selectedTipOption = option) }
  }

  /**
   * Puts the selected tip on the cart (the delivery tip update, which also stores the updated
   * cart) and queues Success or Failure. An Other amount that is not a number fails like a refused
   * update.
   */
  fun submit() {
    val selected = viewModelStateFlow.value.selectedTipOption
    viewModelStateFlow.update { it.copy(isSubmitting = true) }
    viewModelScope.launch {
      val status = try {
        navigator.resolveTipAmount(selected.toBigDecimal())
      } catch (e: NumberFormatException) {
        ComposerConstants.Error
      }
      val event = if (status == ComposerConstants.Success) Event.Success else Event.Failure
      suggestedTipsFlow.update { it + event }
      viewModelStateFlow.update { it.copy(isSubmitting = false) }
    }
  }

  /** The screen has shown the event; it leaves the queue. */
  fun markEventHandled(event: Event) {
    suggestedTipsFlow.update { it - event }
  }

  /** All tip operations */
  companion object {

    /** Matches a decimal value with exactly 2 decimal places */
    val decimalPattern = Regex(pattern = """\d+\.\d\d""")

    /**
     * Returns true if the [text] represents a non-blank value with exactly two decimal places
     * Callers should know that blank should return false
     *
     * @param text The text to check
     */
    private fun isValidTipAmount(text: String): Boolean =
      text.isNotBlank() && decimalPattern.matches(input = text.trim())

    /**
     * Convert the tip option to a big decimal value
     *
     * [Fixed] values are directly translated
     * [Other] values are pulled from the amount, 0 if the amount is empty
     */
    fun TipOption.toBigDecimal(): BigDecimal = when (this) {
      is Fixed -> {
        // The amount is converted through its string form.
        BigDecimal(amount.amount.toString())
      }
      is Other -> {
        // Only empty text maps to zero; any other text goes straight to BigDecimal, which throws
        // NumberFormatException on non-numeric input.
        if (amount.text.isEmpty()) {
          // This value should be treated a 0
          BigDecimal.ZERO
        } else {
          // Return the amount
          BigDecimal(amount.text)
        }
      }
    }
  }
}
