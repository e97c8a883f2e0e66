package app.productdetail

/**
 * Confirmation modal shown while customizing a product.
 */
sealed class ProductCustomizationModalState
