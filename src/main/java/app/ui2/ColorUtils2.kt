/*
 * Converts optional color strings to Compose colors and classifies field errors. Null, blank or
 * unparsable input yields the fallback. A missing leading # is added first, so "FF0000" parses as
 * "#FF0000". Parse failures are reported to Insights before falling back.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import app.netstate.Insights
import app.support.ErrorKind
import app.support.FieldError

object ColorUtils2 {
    fun parseColorOrDefault(fallback: Color, color: String?): Color =
        color
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    android.graphics.Color.parseColor(
                        if (it.startsWith("#")) it else "#$it"
                    )
                } catch (e: Throwable) {
                    Insights.reportThrowable(
                        throwable = e,
                        kind = ErrorKind(2)
                    )
                    null
                }
            }
            ?.let { Color(it) }
            ?: fallback

    /**
     * Only VALID and NONE count as no error; every other FieldError value is an error.
     */
    fun FieldError.isError(): Boolean = when (this) {
        FieldError.VALID -> false
        FieldError.NONE -> false
        else -> true
    }
}
