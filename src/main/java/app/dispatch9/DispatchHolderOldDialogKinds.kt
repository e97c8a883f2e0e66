package app.dispatch9

// The app's own pieces of DispatchHolder that nothing constructs any more: the reorder dialog's buttons of the
// view-based ReceiptFragment/RecentOrdersFragment (kind 2 and the other kind; the current screens are Compose and
// have no orderAgainViewModelLazy), and the kind 27 legal-links constructor typed with the decompiler's wrong
// name TwoButtonBottomSheet (the graph builds the legal holder as kind 26 with the strings holder).
// Moved here verbatim from DispatchHolder.kt; stays out of the build.

import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.features.receipt.ReceiptFragment
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment
import dialogs.DialogButtonListener
import dialogs.ItemEntry
import locale.LocaleProvider
import app.cart2.CartAlreadyInProgress
import app.cart2.CartStateBase
import app.cart2.OrderAgainViewModel

open class DispatchHolderOldDialogKinds : DialogButtonListener {
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null


    constructor(sheet: TwoButtonBottomSheet?, localeProvider: LocaleProvider) {
        kind = 27
        first = sheet
        second = localeProvider
    }

    // ===== Dialog buttons =====
    override fun onConfirm(entry: ItemEntry) {
        when (kind) {
            // Kind 2 reorders from the receipt screen and other kinds from recent orders. The
            // dialog is dismissed after reorder.
            2 -> {
                ((first as ReceiptFragment).orderAgainViewModelLazy.value as OrderAgainViewModel)
                    .reorder(((second as CartStateBase) as CartAlreadyInProgress).order, true)
                entry.dismiss()
                return
            }
            else -> {
                ((first as RecentOrdersFragment).orderAgainViewModelLazy.value as OrderAgainViewModel)
                    .reorder(((second as CartStateBase) as CartAlreadyInProgress).order, true)
                entry.dismiss()
                return
            }
        }
    }

    override fun onDelete(entry: ItemEntry) {
        when (kind) {
            2 -> {
                entry.dismiss()
                return
            }
            else -> {
                entry.dismiss()
                return
            }
        }
    }

}
