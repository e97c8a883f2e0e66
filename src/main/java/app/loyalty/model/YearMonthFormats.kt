/*
 * Shared pattern for year-month text: four-digit year, dash, two-digit month.
 */
package app.loyalty.model

import java.time.format.DateTimeFormatter

val YearMonthFormats: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")
