/*
 * ScheduleTime case holding a full date-time. Equality and copy use only that field.
 */
package app.cart3

import java.time.LocalDateTime

data class DifferentDay(val time: LocalDateTime) : ScheduleTime()
