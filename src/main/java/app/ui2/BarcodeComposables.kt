/*
 * Builds a barcode image from a string and picks a CachedDensity for text layout. BarcodeImage
 * keys the remembered bitmap on the string, so the bitmap is regenerated only when the string
 * changes. rememberDensityScaledCache compares its inputs first with the caller's cache and then
 * with the shared CachedDensity.last. It allocates a new instance only when neither matches, and
 * stores that instance as the new last.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import textlayout.CachedDensity

@Composable
fun BarcodeImage(
    barcodeString:      String,
    modifier:           Modifier  = Modifier,
    contentDescription: String?   = null,
) {
    val bitmap = remember(barcodeString) {
        createBarcodeBitmap(barcodeString)
    }
    Image(
        bitmap             = bitmap,
        contentDescription = contentDescription,
        modifier           = modifier,
    )
}

// Returns the given cache, or the last one created, when its inputs match; otherwise
// creates a new one and keeps it as the last one created.
fun rememberDensityScaledCache(
    cached: CachedDensity?,
    layoutDirection: LayoutDirection,
    textStyle: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): CachedDensity {
    // The style is resolved against the layout direction before comparing, because the cache
    // stores the resolved form. The font resolver must be the very same instance.
    if (
        cached != null &&
        layoutDirection == cached.layoutDirection &&
        resolveDefaults(textStyle, layoutDirection) == cached.textStyle &&
        density.density == cached.density.density &&
        fontFamilyResolver === cached.fontFamilyResolver
    ) {
        return cached
    }

    // This instance is shared across callers, so another caller with matching inputs gets it back
    // instead of a new allocation.
    val lastCached = CachedDensity.last
    return if (
        lastCached != null &&
        layoutDirection == lastCached.layoutDirection &&
        resolveDefaults(textStyle, layoutDirection) == lastCached.textStyle &&
        density.density == lastCached.density.density &&
        fontFamilyResolver === lastCached.fontFamilyResolver
    ) {
        lastCached
    } else {
        CachedDensity(
            layoutDirection,
            resolveDefaults(textStyle, layoutDirection),
            Density(density.density, density.fontScale),
            fontFamilyResolver,
        ).also { CachedDensity.last = it }
    }
}
