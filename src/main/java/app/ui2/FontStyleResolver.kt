/*
 * Holds three unrelated helpers: a suspend loop that waits for a qualifying pointer event, a
 * function that adjusts a Typeface to a requested weight and style, and a lazily created lookup
 * cache shared through the object. applyFontStyle picks Typeface.create style constants below API
 * 28 and passes a numeric weight through TypefaceExt from API 28 on.
 */
package app.ui2

import android.graphics.Typeface
import android.os.Build
import caching.LookupCache
import compat.TypefaceExt
import fonts.CacheKeySource
import fonts.FontFamily2
import gestures.PointerAwait
import pointer.AwaitPointerScope
import pointer.PointerChange
import pointer.PointerEventUtils
import pointer.PointerInputResult

object FontStyleResolver {
    var cache: LookupCache? = null

    // Waits until an event flagged with 0x42 arrives whose changes all pass isPressed, then returns its first change.
    suspend fun resolveFirst(scope: AwaitPointerScope): Any {
        // Never returns until a match arrives; events that fail the flag test or have any
        // unpressed change are skipped.
        while (true) {
            val r: PointerInputResult = PointerAwait.awaitEvent(scope) as PointerInputResult
            val flags: Int = r.typeFlags
            val events: List<PointerChange> = r.changes
            if (flags and 0x42 != 0) {
                val size = events.size
                var allPressed = true
                for (i in 0 until size) {
                    if (!PointerEventUtils.isPressed(events[i])) {
                        allPressed = false
                        break
                    }
                }
                if (allPressed) return events[0]
            }
        }
    }

    // Bit 1 of flags allows weight synthesis, bit 2 allows style synthesis.
    fun applyFontStyle(flags: Int, previous_result: Any, fontRequest: CacheKeySource, requestedFontWeight: FontFamily2, requestedFontStyle: Int): Any {
        if (previous_result !is Typeface) return previous_result
        // Weight is synthesized only when bit 1 is set, the requested weight differs from the
        // font's, reaches FontFamily2.threshold, and the font's own weight is below it. Example:
        // flags 2 can only synthesize style, and flags 0 returns previous_result unchanged.
        val synthesizeWeight = flags and 1 != 0 && fontRequest.weight() != requestedFontWeight &&
                requestedFontWeight.compareTo(FontFamily2.threshold) >= 0 &&
                fontRequest.weight().value < FontFamily2.threshold.value
        val synthesizeStyle = flags and 2 != 0 && requestedFontStyle != fontRequest.style()
        if (!synthesizeStyle && !synthesizeWeight) return previous_result

        if (Build.VERSION.SDK_INT < 28) {
            val italic = synthesizeStyle && requestedFontStyle == 1
            val style = if (italic && synthesizeWeight) Typeface.BOLD_ITALIC
            else if (synthesizeWeight) Typeface.BOLD
            else if (italic) Typeface.ITALIC
            else Typeface.NORMAL
            return Typeface.create(previous_result, style)
        }
        // Aspects not being synthesized keep the font's own weight or style, so only the requested
        // aspect changes.
        val weight = if (synthesizeWeight) requestedFontWeight.value else fontRequest.weight().value
        val italic = if (synthesizeStyle) requestedFontStyle == 1 else fontRequest.style() == 1
        return TypefaceExt.create(previous_result, weight, italic)
    }

    @Synchronized
    fun lookup(key: EventKey): EventRequest {
        // The lock makes creation and obtain one step, so concurrent first calls build a single
        // cache.
        if (this.cache == null) {
            this.cache = LookupCache(1)
        }
        return cache!!.obtain(key) as EventRequest
    }
}
