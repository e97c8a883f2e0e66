package app.cart3

/**
 * The outcome of looking a menu category up in the cart's menu, as a deep link to a category
 * asks: the category ([CartCategoryState]), a failure ([CartErrorState]), or one of the screens'
 * own outcomes (no cart, no such category).
 */
abstract class UiState

/**
 * The outcome of looking a top category up in the cart's menu: the top category
 * ([CartCategoryResult]), a failure ([CartErrorResult]), or no cart or no such top category.
 */
abstract class UiEvent
