/*
 * Reads styled-attribute values from a TypedArray or an AttrsResolver. It first tries to load a
 * referenced resource through a compat loader, and falls back to the array's own getter when the
 * attribute holds no resource id or the loader returns null. It also turns a style's dimension
 * attribute into whole pixels and checks the configuration's font scale. Finally, it rebuilds a
 * route object from a navigation entry's argument bundle, using a serializer chosen for the route
 * class.
 */
package app.ui2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import app.concurrent.AndroidCompat
import app.navigation.NavEntry
import app.res.Styleables
import app.routing.RouteDecoder
import app.ui.deals.MathUtils
import app.ui.deals.BundleFactory
import app.widget.AttrsResolver
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Returns null only when both the compat loader and the array's own getter produce nothing. An
 * attribute holding a literal color rather than a reference has resource id 0, so it goes straight
 * to the fallback.
 */
fun getColorStateList(context: Context, array: TypedArray, @StyleableRes index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)
        if (resId != 0) {
            val value = AndroidCompat.loadColorStateList(context, resId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getColorStateList(index)
}

/** Version of [getColorStateList] for [AttrsResolver]. */
fun getResolvedColorStateList(context: Context, resolver: AttrsResolver, @StyleableRes index: Int): ColorStateList? {
    // The wrapped object must be a TypedArray or this cast throws ClassCastException. The resource
    // id is read from the raw array, while the fallback goes back through the resolver.
    val raw = resolver.wrapped as TypedArray
    if (raw.hasValue(index)) {
        val resId = raw.getResourceId(index, 0)
        if (resId != 0) {
            val value = AndroidCompat.loadColorStateList(context, resId)
            if (value != null) {
                return value
            }
        }
    }
    return resolver.resolveColorStateList(index)
}

/**
 * Follows the same order as the color version: a referenced drawable from the loader wins,
 * otherwise the array's getDrawable result is used, which may be null.
 */
fun getDrawable(context: Context, array: TypedArray, @StyleableRes index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resId = array.getResourceId(index, 0)
        if (resId != 0) {
            val value = MathUtils.loadDrawable(context, resId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getDrawable(index)
}

/**
 * Yields 0 for style id 0 and when neither attribute slot has a value. Slot 4 is read first, and
 * slot 2 is read only if slot 4 is empty.
 */
fun getDimensionFromAttr(context: Context, @StyleRes styleResId: Int): Int {
    if (styleResId == 0) return 0
    val a = context.obtainStyledAttributes(styleResId, Styleables.dimensionAttrs)
    val attrValue = TypedValue()
    var found = a.getValue(4, attrValue)
    if (!found) {
        found = a.getValue(2, attrValue)
    }
    // Recycling here is safe to do before converting, because the needed data has already been
    // copied into attrValue.
    a.recycle()
    if (found) {
        // Example: 10sp at density 2.0 gives 20 pixels even when the font scale is 1.5.
        if (attrValue.complexUnit == 2) {
            // sp values are converted with the display density, ignoring the font scale.
            val value =
                TypedValue.complexToFloat(attrValue.data) * context.resources.displayMetrics.density
            return Math.round(value)
        } else {
            // Other units go through the platform conversion, which rounds to a pixel size and
            // keeps at least one pixel for a non-zero value.
            return TypedValue.complexToDimensionPixelSize(
                attrValue.data, context.resources.displayMetrics
            )
        }
    }

    return 0
}

/**
 * @return `true` if the [Context]'s [Configuration] has a system font scaling of
 * 1.3f or above, otherwise `false`
 */
fun Context.isLargeFontScale(): Boolean {
    val resources = resources
    val configuration = resources.configuration
    // The boundary is inclusive, so a font scale of exactly 1.3 counts as large.
    return configuration.fontScale >= 1.3f
}

fun decodeRouteArgs(
    entry: NavEntry,
    route: KClass<*>
): Any? {
    // When the entry has no arguments, a bundle from BundleFactory is used instead, so the decoder
    // always receives one.
    val bundle =
        entry.state.arguments() ?: BundleFactory.create()
    // Keeps only each argument's type under the map's original keys; the decoder uses these types
    // to read values from the bundle.
    val transformedArguments =
        entry.destination.argumentMap().mapValues { it.value.type }
    val serializable: KSerializer<*> = RouteSerializers.serializerFor(route)
    val decoder = RouteDecoder(bundle, transformedArguments)
    return serializable.deserialize(decoder)
}
