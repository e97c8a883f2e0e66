package text

import androidx.compose.ui.text.AnnotatedString

/** A plain string as an AnnotatedString, for the composables that take one. */
fun annotatedStringOf(text: String): AnnotatedString = AnnotatedString(text)
