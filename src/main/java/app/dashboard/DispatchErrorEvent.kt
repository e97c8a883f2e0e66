/*
 * Carries a product name for the dispatch error modal. equals and hashCode use only that name,
 * never the label, while the view model removes events by label.
 */
package app.dashboard

import app.util.HashUtils

class DispatchErrorEvent(val productName: String) : DashboardPopupEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispatchErrorEvent) return false

        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int = productName.hashCode()

    override fun toString(): String =
        HashUtils.concat("DispatchError(productName=", productName, ")")
}
