package util

/** The result of looking a deep link's menu category up in the cart's menu. */
typealias CategoryLookupResult = app.ui2.UiState

/** The result of looking a deep link's top category up in the cart's menu. */
typealias TopCategoryLookupResult = app.ui2.UiEvent
