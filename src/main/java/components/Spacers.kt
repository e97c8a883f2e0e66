package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h3.ComposeBridge
import theme.tokenDp
import theme.LocalAppColors
import w3.q_2

/** A spacer of the given height and width (either may be absent) after [modifier]. */
@Composable
fun SizedSpacer(height: Any?, width: Any?, modifier: Modifier = Modifier) {
    var m = modifier
    tokenDp(height)?.let { m = m.height(it) }
    tokenDp(width)?.let { m = m.width(it) }
    Spacer(m)
}

/*
 * The spacers under the callers' names. The vertical ones take the height first; the horizontal ones the width.
 * The other named sizes are the callers' names for the same two: space, verticalSpace, spaceToPad, verticalInset, padding and
 * spacing for the height (width for the horizontal ones), horizontalSpace and gap for the width.
 */

@Composable
fun PaddedSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    VerticalSizes(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

@Composable
fun VerticalSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    VerticalSizes(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

@Composable
fun Gap(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    VerticalSizes(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

@Composable
fun AppSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    VerticalSizes(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

@Composable
fun DqSpacer(height: Any? = null, width: Any? = null, modifier: Modifier = Modifier, space: Any? = null, verticalSpace: Any? = null, horizontalSpace: Any? = null, spaceToPad: Any? = null, gap: Any? = null, verticalInset: Any? = null, padding: Any? = null, spacing: Any? = null) =
    VerticalSizes(height, width, modifier, space, verticalSpace, horizontalSpace, spaceToPad, gap, verticalInset, padding, spacing)

@Composable
fun HorizontalSpacer(width: Any? = null, height: Any? = null, modifier: Modifier = Modifier, space: Any? = null, spacing: Any? = null) =
    SizedSpacer(height, width ?: space ?: spacing, modifier)

/**
 * [HorizontalSpacer] as decompiled callers call it: (height, width, modifier), then the composer, the changed flags
 * and the default mask, whose bit i marks argument i as absent.
 */
@Suppress("UNCHECKED_CAST")
fun HorizontalSpacer(height: Any?, width: Any?, modifier: Any?, composer: Any, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        SizedSpacer(
            if (defaults and 1 != 0) null else height,
            if (defaults and 2 != 0) null else width,
            if (defaults and 4 != 0) Modifier else q_2.real(modifier),
        )
    }
    (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

@Composable
private fun VerticalSizes(height: Any?, width: Any?, modifier: Modifier, space: Any?, verticalSpace: Any?, horizontalSpace: Any?, spaceToPad: Any?, gap: Any?, verticalInset: Any?, padding: Any?, spacing: Any?) =
    SizedSpacer(height ?: space ?: verticalSpace ?: spaceToPad ?: verticalInset ?: padding ?: spacing, width ?: horizontalSpace ?: gap, modifier)

/** A horizontal divider of the given thickness (a token, Dp or dp; 1 dp when absent) in the divider colour. */
@Composable
fun Divider(thickness: Any? = null, modifier: Modifier = Modifier) =
    HorizontalDivider(modifier, tokenDp(thickness) ?: 1.dp, LocalAppColors.current.divider)

/** The spacers as decompiled callers call them: height, width, modifier, composer, changed flags, default mask. */
object Spacers {
    @JvmStatic
    fun verticalSpacer(height: Any?, width: Any?, modifier: Any?, composer: Any, changed: Int, defaults: Int) =
        call(height, width, modifier, composer, defaults)

    private fun call(height: Any?, width: Any?, modifier: Any?, composer: Any, defaults: Int) {
        val m = if (defaults and 4 != 0) Modifier else q_2.real(modifier)
        val h = if (defaults and 1 != 0) null else height
        val w = if (defaults and 2 != 0) null else width
        val body: @Composable () -> Unit = { SizedSpacer(h, w, m) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
