/*
 * Wraps the cart header rows in a DealsList, marked @Immutable so Compose can treat it as stable.
 */
package cart

import androidx.compose.runtime.Immutable
import collections.DealsList

@Immutable
data class CartHeaderState(val rows: DealsList)
