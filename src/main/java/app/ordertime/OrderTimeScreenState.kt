package app.ordertime

import androidx.compose.material3.SnackbarHostState
import app.ui.components.TextFieldSpec

/**
 * Everything the order time sheet draws, built by CartTimeSelector from the view model's config:
 * the texts, the ASAP row, the later row in one of its variants, and the callbacks.
 */
data class CartOrderTimeScreenState(
    val title: String,
    val optionsLabel: String,
    val asapTitle: String,
    val asapSubtitle: String,
    val laterState: CartOrderTimeLaterState,
    val selected: OrderTimeMode,
    val selectAsap: () -> Unit,
    val selectLater: () -> Unit,
    val saveLabel: String,
    val saveChanges: () -> Unit,
    val snackbarHostState: SnackbarHostState,
)

/**
 * The "later" row of the sheet: a time today, a day and a time, or a text saying later is not
 * offered.
 */
sealed class CartOrderTimeLaterState {
    abstract val title: String
    abstract val subtitle: String
}

/**
 * Later today: one dropdown of [times].
 */
data class LaterToday(
    override val title: String,
    override val subtitle: String,
    val times: List<ValueLabel>,
    val timeExpanded: Boolean,
    val onTimeExpand: () -> Unit,
    val onTimeDismiss: () -> Unit,
    val timeField: TextFieldSpec,
    val onTimeSelected: (ValueLabel) -> Unit,
    val selectedTime: ValueLabel?,
) : CartOrderTimeLaterState()

/**
 * Scheduled: a dropdown of [days], then one of the chosen day's [times].
 */
data class Scheduled(
    override val title: String,
    override val subtitle: String,
    val times: List<ValueLabel>,
    val timeExpanded: Boolean,
    val onTimeExpand: () -> Unit,
    val onTimeDismiss: () -> Unit,
    val timeField: TextFieldSpec,
    val days: List<ValueLabel>,
    val dayExpanded: Boolean,
    val onDayExpand: () -> Unit,
    val onDayDismiss: () -> Unit,
    val dayField: TextFieldSpec,
    val selectedTime: ValueLabel?,
    val onTimeSelected: (ValueLabel) -> Unit,
    val selectedDay: ValueLabel?,
    val onDaySelected: (ValueLabel) -> Unit,
) : CartOrderTimeLaterState()

/**
 * Later is not offered: the row is shown disabled.
 */
data class Unavailable(
    override val title: String,
    override val subtitle: String,
) : CartOrderTimeLaterState()

/**
 * An event the sheet shows once (a snackbar) and then hands back through consumeEvent.
 */
typealias OrderTimeEvent = OrderTimeUiState

/**
 * The sheet's callbacks into its view model. The fields stay plain for the Java click handlers.
 */
class OrderTimeActions(
    @JvmField val selectAsap: () -> Unit,
    @JvmField val selectLater: () -> Unit,
    @JvmField val selectTime: (ValueLabel) -> Unit,
    @JvmField val selectDay: (ValueLabel) -> Unit,
    @JvmField val saveChanges: () -> Unit,
    @JvmField val consumeEvent: (OrderTimeEvent) -> Unit,
)
