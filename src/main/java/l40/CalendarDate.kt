package l40

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/** The calendar date of [date], as the splash models compare dates. */
fun CalendarDate(date: java.time.LocalDate): LocalDate = date.toKotlinLocalDate()
