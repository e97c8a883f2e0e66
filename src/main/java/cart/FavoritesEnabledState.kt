/*
 * A CartRowState for the favorites button, with flags for playing the animation and for a saved
 * order.
 */
package cart

import androidx.compose.runtime.Immutable

@Immutable
data class FavoritesEnabledState(
    val buttonText: String,
    val playAnimation: Boolean,
    val favoriteOrderSaved: Boolean,
    val onClick: () -> Unit,
) : CartRowState()
