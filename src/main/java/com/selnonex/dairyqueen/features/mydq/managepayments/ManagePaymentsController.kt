/*
 * Turns billing accounts into Epoxy list models for the manage-payments screen. Assigning
 * billingAccounts triggers an asynchronous rebuild, and buildModels emits a header, one row per
 * account with default accounts first, then a footer. A null or empty list instead yields a single
 * empty-state model. Row interactions go to the optional listener given to the constructor.
 */
package com.selnonex.dairyqueen.features.mydq.managepayments

import com.airbnb.epoxy.AsyncEpoxyController
import of.BillingAccount
import oi.BillingAccountModel
import oi.BillingFooterModel
import oi.BillingHeaderModel
import oi.EmptyBillingModel

class ManagePaymentsController(
    private val listener: BillingAccountListener? = null
) : AsyncEpoxyController(true) {

    /**
     * Every assignment, including null, schedules a rebuild; null ends up as the empty-state
     * model.
     */
    var billingAccounts: List<BillingAccount>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    interface BillingAccountListener {
        fun onBillingAccountSelected(account: BillingAccount)
    }

    /**
     * sortedBy on !isDefault puts false (default accounts) before true, and the sort is stable, so
     * [A, B(default), C] becomes [B, A, C].
     */
    override fun buildModels() {
        // default accounts first
        val billingAccounts = billingAccounts?.sortedBy { !it.isDefault }

        if (!billingAccounts.isNullOrEmpty()) {
            add(BillingHeaderModel().id())

            // Row ids come from the position after sorting, so an account's id changes if its
            // position moves.
            billingAccounts.forEachIndexed { index, billingAccount ->
                add(
                    BillingAccountModel()
                        .id("Card${index}")
                        .billingAccount(billingAccount)
                        .isDefault(billingAccount.isDefault)
                        .listener(listener)
                )
            }
            add(BillingFooterModel().id())
        } else {
            add(EmptyBillingModel().id())
        }
    }
}
