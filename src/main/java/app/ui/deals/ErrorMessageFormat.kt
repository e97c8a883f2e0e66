package app.ui.deals

/**
 * A server or HTTP error message as the user sees it (Context.toUserMessage): without surrounding blanks and
 * starting with a capital letter.
 */
fun String.formatErrorMessage(): String = trim().replaceFirstChar { it.titlecase() }
