package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/** Text with simple HTML markup (bold, links) as styled text, as the deal redeem steps give it. */
object TextFormatter {
    fun toAnnotated(html: String): AnnotatedString = AnnotatedString.fromHtml(html)
}
