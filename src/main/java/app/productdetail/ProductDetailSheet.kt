package app.productdetail

/**
 * Which sheet or button the product detail screen shows: upsell, clear or edit customizations, or
 * customize.
 */
sealed class ProductDetailSheet
