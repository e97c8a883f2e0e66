package e3

import android.graphics.Bitmap
import app.ui.deals.ReceiptImagePreview
import h3.j_2
import h3.s_2

/** A restart block under its shrunk name; [kind] 4: the receipt camera's captured frame, drawn again. */
class o4_2(
    private val image: Bitmap,
    private val visible: Boolean,
    private val onClearPlaceholder: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        ReceiptImagePreview(image, visible, onClearPlaceholder, s_2.of(p1), j_2.o(changed or 1))
        return Unit
    }
}
