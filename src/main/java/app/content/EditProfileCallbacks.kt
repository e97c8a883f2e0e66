package app.content

/**
 * The fixed top categories MenuCategoryRepository groups a restaurant's menu by when the CMS's menu widgets can't
 * be loaded, in display order: each entry's name is the top category's title and [ref] the product-type tag its
 * categories carry in their "product-type" metadata. Only the catch-all tag is known to the app (categories
 * without a product type default to it), so the fallback is that one grouping.
 */
enum class EditProfileCallbacks(val ref: String) {
    Other("WT-OTHER-CATEGORY-COLLECTOR"),
}
