/*
 * Wraps a clear-customizations sheet state as one ProductDetailSheet variant.
 */
package app.productdetail

data class ClearCustomizations(val state: ClearCustomizationsSheetState) : ProductDetailSheet()
