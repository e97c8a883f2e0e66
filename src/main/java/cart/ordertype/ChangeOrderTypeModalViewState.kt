/*
 * Holds everything the order type sheet draws: its option rows, heading, optional subtitle and
 * snackbar host.
 */
package cart.ordertype

import androidx.compose.material3.SnackbarHostState
import kotlinx.collections.immutable.ImmutableList

data class ChangeOrderTypeModalViewState(
    val options: ImmutableList<OrderTypeSelectionModel>,
    val heading: String,
    val subtitle: String?,
    val snackbarHostState: SnackbarHostState
)
