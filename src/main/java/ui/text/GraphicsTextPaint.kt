/*
 * Extends the platform TextPaint so that Compose text styling (color, brush, blend mode, draw
 * style, shadow and decoration) can be applied to it, tracking the last value of each. Every
 * setter compares the new value with its cached field and returns early when nothing changed, so
 * restyling the same text skips native updates. Some properties are written through a Compose
 * AndroidPaint that wraps this same object and is created on first need. A solid color and a
 * shader brush exclude each other: setting one clears the cached state of the other.
 */
package ui.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import colors.modulate
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.graphics.Paint as ComposePaint

class GraphicsTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Created lazily by getNativePaint and kept afterwards; it wraps this paint, so writes through
     * it change this object.
     */
    var paint: AndroidPaint? = null
    var textDecoration: TextDecoration? = null
    var blendMode: BlendMode = BlendMode.SrcOver

    var shadow: Shadow? = null

    var composeColor: Color? = null
    var brush: Brush? = null
    /**
     * Holds the shader derived from brush and brushSize; it is reused while both stay the same.
     */
    var shaderState: State<Shader?>? = null
    var brushSize: Size? = null

    var drawStyle: DrawStyle? = null

    fun getNativePaint(): ComposePaint = paint ?: AndroidPaint(this).also {
        paint = it
    }

    fun applyBlendMode(mode: BlendMode) {
        // A call with the last applied mode does nothing. The field starts at SrcOver, the native
        // paint's default mode.
        if (mode == blendMode) {
            return
        }
        getNativePaint().blendMode = mode
        blendMode = mode
    }

    /**
     * A null brush clears all shader and brush state. A SolidColor becomes a plain color with its
     * alpha scaled by the given alpha. A ShaderBrush builds or reuses a shader, and any other
     * Brush subclass throws.
     */
    fun setBrush(newBrush: Brush?, size: Size, alpha: Float) {
        if (newBrush == null) {
            shaderState = null
            brush = null
            brushSize = null
            setShader(null)
        } else if (newBrush is SolidColor) {
            setComposeColor(newBrush.value.modulate(alpha))
        } else if (newBrush is ShaderBrush) {
            // The shader is rebuilt only when the brush or size changed and the size is specified;
            // otherwise the previous shaderState is used as is.
            val calculatedShader =
                brush == newBrush && brushSize == size
            if (!calculatedShader && !size.isUnspecified) {
                brush = newBrush
                brushSize = size
                shaderState = derivedStateOf {
                    newBrush.createShader(size)
                }
            }
            getNativePaint().shader = shaderState?.value
            // Clearing composeColor means a later setComposeColor with any specified color
            // reapplies it and drops this shader.
            composeColor = null
            applyAlpha(alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun setComposeColor(color: Color) {
        // Color.Unspecified is ignored, and an unchanged color returns early, leaving the native
        // paint untouched.
        if ((this.composeColor == null || this.composeColor != color) && color != Color.Unspecified) {
            this.composeColor = color
            setColor(color.toArgb())
            shaderState = null
            brush = null
            brushSize = null
            setShader(null)
        }
    }

    fun applyDrawStyle(style: DrawStyle?) {
        // Null means no change, so the current style stays in place.
        if (style == null || this.drawStyle == style) {
            return
        }
        this.drawStyle = style
        // Fill is set on this paint directly, while Stroke copies width, miter limit, join, cap
        // and path effect through the wrapper. Any other DrawStyle type throws.
        if (this.drawStyle == Fill) {
            this.setStyle(Paint.Style.FILL)
        } else if (this.drawStyle is Stroke) {
            getNativePaint().style = PaintingStyle.Stroke
            getNativePaint().strokeWidth = (style as Stroke).width
            getNativePaint().strokeMiterLimit = (style as Stroke).miter
            getNativePaint().strokeJoin = (style as Stroke).join
            getNativePaint().strokeCap = (style as Stroke).cap
            getNativePaint().pathEffect = (style as Stroke).pathEffect
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun applyShadow(newShadow: Shadow?) {
        // A null shadow keeps the previous one; only Shadow.None clears the layer.
        if (newShadow == null || this.shadow == newShadow) {
            return
        }
        this.shadow = newShadow
        if (this.shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // On the platform Paint a radius of 0 removes the shadow layer, so a sharp shadow
            // still needs a positive radius.
            val radius = this.shadow!!.blurRadius.let {
                if (it == 0f) {
                    Float.MIN_VALUE // Use the smallest positive radius instead of 0
                } else {
                    it
                }
            }

            setShadowLayer(
                radius, this.shadow!!.offset.x,
                this.shadow!!.offset.y,
                this.shadow!!.color.toArgb()
            )
        }
    }

    fun applyTextDecoration(decoration: TextDecoration?) {
        // Null leaves both decoration flags as they were.
        if (decoration == null || this.textDecoration == decoration) {
            return
        }
        this.textDecoration = decoration
        // Mask bit 1 sets underline and bit 2 sets strike-through. Mask 3 turns both on. With mask
        // 2, 2 or 1 gives 3, which is not 2, so only strike-through is set.
        isUnderlineText = decoration.mask or 1 == decoration.mask
        isStrikeThruText = this.textDecoration!!.mask or 2 == this.textDecoration!!.mask
    }
}
