/*
 * Builds one title row per LegalItem, in enum order, and sends a tap on a row to the optional
 * listener along with that row's item. Each row's id is the item's key, so keys must stay unique
 * across entries. The row's text comes from the item's string resource, and both dividers are
 * hidden.
 */
package com.selnonex.dairyqueen.features.mydq.legal

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.production.R
import views.TitleRowModel_

class MyDqLegalController(private val listener: LegalItemListener? = null) : AsyncEpoxyController() {

    override fun buildModels() {
        for (option in LegalItem.values()) {
            val row = TitleRowModel_()
            row.id(option.key)
            row.title(option.titleRes)
            row.clickListener(View.OnClickListener {
                // With no listener the tap is ignored.
                listener?.onItemClick(option)
            })
            row.showTopDivider(false)
            row.showBottomDivider(false)
            add(row)
        }
    }

    interface LegalItemListener {
        fun onItemClick(item: LegalItem)
    }

    enum class LegalItem(val titleRes: Int, val key: String) {
        TERMS_CONDITIONS(R.string.my_dq_legal_terms, "termsConditions"),
        PRIVACY(R.string.my_dq_legal_privacy, "privacyStatement"),
        ACCESSIBILITY(R.string.my_dq_legal_accessibility, "accessibility")
    }
}
