package app.ui

/** True when [value] holds text: not null and not blank. */
fun hasValue(value: String?): Boolean = !value.isNullOrBlank()
