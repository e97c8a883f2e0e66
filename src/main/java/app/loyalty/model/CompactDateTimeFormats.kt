/*
 * Shared pattern for compact date-times: year, month, day, then hours:minutes.
 */
package app.loyalty.model

import java.time.format.DateTimeFormatter

val CompactDateTimeFormats: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
