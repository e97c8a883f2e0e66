/*
 * Wraps a three-line button state as another ProductDetailSheet variant.
 */
package app.productdetail

data class EditCustomization(val state: PDPThreeLineButtonState) : ProductDetailSheet()
