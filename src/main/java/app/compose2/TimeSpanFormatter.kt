/*
 * Builds a validation message for a time span. A null span gives singleFormat, a duration outside
 * maxTimeBucket gives rangeFormat, and an instant rejected by validDateRange gives futureFormat. A
 * valid span gives an empty string.
 */
package app.compose2

import java.util.Locale
import kotlin.ranges.IntRange
import material.DateFormatPattern
import material.TimeSpanValue

class TimeSpanFormatter(
    val maxTimeBucket: IntRange,
    val validDateRange: DateValidator,
    val dateFormatter: DateFormatPattern,
    val delegate: RelativeDateFormatter,
    val singleFormat: String,
    val rangeFormat: String,
    val futureFormat: String,
) {

    fun format(timeSpan: TimeSpanValue?, locale: Locale): String {
        if (timeSpan == null) {
            // Uppercasing with Locale.ROOT keeps the case mapping of the pattern independent of
            // the device locale.
            return String.format(
                singleFormat,
                dateFormatter.pattern.uppercase(Locale.ROOT),
            )
        }
        when {
            // The range is checked first: with bucket 1..12 and duration 15, the range message is
            // returned even if the instant is also invalid.
            timeSpan.duration !in maxTimeBucket -> {
                return String.format(
                    rangeFormat,
                    maxTimeBucket.first.formatNumber(locale),
                    maxTimeBucket.last.formatNumber(locale),
                )
            }

            !validDateRange.isValid(timeSpan.instant) -> {
                return String.format(
                    futureFormat,
                    delegate.format(timeSpan.instant, locale, false),
                )
            }

            else -> return ""
        }
    }
}
