package util

/** True when [text] holds at least one non-blank character. */
fun hasText(text: String?): Boolean = !text.isNullOrBlank()
