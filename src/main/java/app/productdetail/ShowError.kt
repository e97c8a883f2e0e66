/*
 * Product detail effect carrying the throwable to report.
 */
package app.productdetail

data class ShowError(val throwable: Throwable) : ProductDetailEffect()
