package bottomsheet

import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet

/**
 * A two-button sheet's listener by button: the primary button is the sheet's edit callback, the
 * secondary its delete callback; each is told the sheet's tag,
 * then the sheet closes (and [onDismiss] follows).
 */
interface DialogButtonClickListener : ItemListener {
    fun onPrimaryButtonClicked(dialogTag: String)

    fun onSecondaryButtonClicked(dialogTag: String)

    fun onDismiss(dialogTag: String)

    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        onPrimaryButtonClicked(twoButtonBottomSheet.tag.orEmpty())
        twoButtonBottomSheet.l()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        onSecondaryButtonClicked(twoButtonBottomSheet.tag.orEmpty())
        twoButtonBottomSheet.l()
    }
}
