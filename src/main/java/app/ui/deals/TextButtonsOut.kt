package app.ui.deals

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import app.compose.action.IconPosition
import app.compose.action.TextButtonContent
import app.compose.modifier.ModifierCompanion
import app.compose.modifier.Modifier2
import app.compose2.Buttons
import app.compose2.LayoutDefaults
import app.theme.BrandColorScheme
import kotlinx.collections.immutable.PersistentList
import theme.SpacingPresets
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/*
 * Cut verbatim from TextButtons.kt (hcompose): ClickableLabel, whose IconPosition, TextButtonContent, Buttons,
 * BrandColorScheme and LayoutDefaults.contentColors exist nowhere in the tree yet (its callers are the compiled
 * LocationSearchScreens.java and app/compose/action/ContentLambda.java, outside the start closure), and
 * kotlinx.collections.immutable's own toImmutableList/toPersistentList (library internals; asSafeCollection now
 * uses the library's). Stays out of the build (pending-new.txt).
 */
object TextButtons {

    @Composable
    fun ClickableLabel(
        text: String,
        @DrawableRes iconRes: Int,
        onClick: () -> Unit,
        modifier: Modifier2 = ModifierCompanion.Default,
        colors: Long = BrandColorScheme.active.textIconBrandPrimary,
        iconPosition: IconPosition? = IconPosition.Leading
    ) {
        Buttons.Button(
            modifier = modifier,
            onClick = onClick,
            shape = SpacingPresets.inset4,
            // The button colors always follow the theme's brand color, not the passed color
            colors = LayoutDefaults.contentColors(BrandColorScheme.active.textIconBrandPrimary)
        ) {
            // Only the content receives the caller's colors value.
            TextButtonContent(
                iconRes = iconRes,
                iconPosition = iconPosition,
                color = colors,
                text = text
            )
        }
    }

    /**
     * Returns this unchanged when it already is an ImmutableList; otherwise goes through
     * toPersistentList.
     */
    fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> {
        val immutable = this as? ImmutableList<E>
        if (immutable == null) {
            return toPersistentList()
        }
        return immutable
    }

    /**
     * Reuses this iterable when it already is a persistent list, builds it when it is a builder,
     * and otherwise copies its elements into a new persistent list.
     */
    fun <E> Iterable<E>.toPersistentList(): PersistentList<E> {
        val persistent = this as? PersistentList<E>
        if (persistent == null) {
            // Assumes every x30.c_2 here is also a y30.d_2; any other x30.c_2 throws
            // ClassCastException.
            val built = (this as? x30.c_2<E>)?.let { (it as y30.d_2<E>).h() }
            if (built == null) {
                val empty = y30.g_2.c
                // Collections go to e() in one call; any other iterable is added element by
                // element through a builder from h().
                if (this is Collection<*>) {
                    return empty.e(this as Collection<E>)
                }
                val builder = empty.h()
                builder.addAll(this)
                return builder.h()
            }
            return built
        }
        return persistent
    }
}
