/*
 * Deals to display, plus the callback invoked when one is selected.
 */
package app.deals2

import androidx.compose.runtime.Immutable
import app.deals.DealsList

@Immutable
data class DealsListState(
    val deals: DealsList<Deal>,
    val onDealSelected: (Deal) -> Unit,
)
