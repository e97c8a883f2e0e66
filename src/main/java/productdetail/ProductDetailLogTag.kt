package productdetail

import app.core.ErrorMapper

/** A failure of the product detail screen (upsells, option groups, the experiment lookup). */
object ProductDetailLogTag : ErrorMapper() {
    override fun getErrorSubpackage(): String = "ProductDetail"

    override fun toString(): String = "ProductDetailLogTag"
}
