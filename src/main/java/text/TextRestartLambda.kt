package text

import app.ui.deals.ScanHintText
import h3.j_2
import h3.s_2

/** The restart block of the receipt camera's hint text ([kind] 14): draws it again with the same text. */
class TextRestartLambda(private val text: String, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        ScanHintText(text, s_2.of(p1), j_2.o(changed or 1))
        return Unit
    }
}
