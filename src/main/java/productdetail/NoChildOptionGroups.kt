package productdetail

import app.productdetail.ProductDetailAction

/** The chosen option opens no child option groups. */
object NoChildOptionGroups : ProductDetailAction() {
    override fun toString(): String = "NoChildOptionGroups"
}
