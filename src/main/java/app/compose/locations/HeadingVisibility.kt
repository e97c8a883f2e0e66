package app.compose.locations

/** Whether the restaurant list shows its heading (RestaurantCardViews.RestaurantContent): only a non-blank one. */
fun isHeadingVisible(heading: String): Boolean = heading.isNotBlank()
