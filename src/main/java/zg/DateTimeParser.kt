package zg

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Reads the store hours' times, which the ordering API sends as "yyyyMMdd HH:mm". */
object DateTimeParser {
    private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    @JvmStatic
    fun parseLocalDateTime(value: String): LocalDateTime = LocalDateTime.parse(value, FORMAT)
}
