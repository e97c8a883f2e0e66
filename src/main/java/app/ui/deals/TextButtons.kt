package app.ui.deals

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object TextButtons {
    /** A possibly null list as an immutable one for the screens' states; null stays null. */
    @JvmStatic
    fun <T> asSafeCollection(list: List<T>?): ImmutableList<T>? = list?.toImmutableList()

    /**
     * A text button in the brand color with a leading icon (the favorite-location picker's "turn on
     * my location"). What TextButtonsOut.kt's cut ClickableLabel drew, over material3's TextButton.
     */
    @Composable
    fun ClickableLabel(text: String, @DrawableRes iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val color = theme.LocalDqColorScheme.current.textIconBrandPrimary
        TextButton(onClick = onClick, modifier = modifier) {
            Icon(painterResource(iconRes), null, tint = color)
            Spacer(Modifier.width(8.dp))
            Text(text, color = color)
        }
    }
}
