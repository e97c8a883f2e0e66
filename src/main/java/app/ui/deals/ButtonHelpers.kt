/*
 * Holds a pill-shaped Compose button with a faint shadow, plus a lookup that walks a chain of
 * wrapper objects until it reaches one that can answer a type query; the two share no state.
 */
package app.ui.deals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.reflect.KClass
import theme.LocalAppColors
import theme.Space0Point5
import theme.Space1
import theme.Instance

object ButtonHelpers {

    @Composable
    fun ActionButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        color: Color = LocalAppColors.current.primary,
        content: @Composable () -> Unit
    ) {
        // Padding comes from the theme spacing instances: the full step goes left and right, the
        // half step top and bottom.
        val halfSpace = Space0Point5.Instance
        val fullSpace = Space1.Instance
        val horizontal = fullSpace.dp
        val vertical = halfSpace.dp
        val perms = PaddingValues(start = horizontal, top = vertical, end = horizontal, bottom = vertical)
        // A 50 percent corner radius rounds each end fully, and the same shape goes to shadow,
        // clip and Button so the outline, shadow and ripple match.
        val shape = RoundedCornerShape(50)
        Button(
            onClick = onClick,
            modifier = modifier.height(36.dp)
                .shadow(5.dp, shape, ambientColor = Color(0x12000000), spotColor = Color(0x12000000))
                .clip(shape),
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = color),
            contentPadding = perms,
        ) {
            content()
        }
    }

    /**
     * Returns null for null input, for unknown types, or for a wrapper whose implementation is
     * itself; the identity check stops that one case from recursing forever.
     */
    fun findImplementation(source: m0.s_2?, type: KClass<*>): Any? {
        if (source is f0.q1_2) return source.v(type)
        if (source is s0.c0_2) {
            // Unwrap only when the implementation is a different object
            if (source.implementation !== source) {
                return findImplementation(source.implementation, type)
            }
        }
        return null
    }
}
