package app.ui2

import java.util.Locale

/** The text with its first letter in capitals and the rest in small letters, e.g. "MON" as "Mon". */
fun capitalizeFirst(text: String): String =
    text.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
