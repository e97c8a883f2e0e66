/*
 * Wraps a two-line button state as a ProductDetailSheet variant.
 */
package app.productdetail

data class Customize(val state: PDPTwoLineButtonState) : ProductDetailSheet()
