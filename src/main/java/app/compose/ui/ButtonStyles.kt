package app.compose.ui

/** The no-results button's plain style (a primary button), as RestaurantCardViews.LocationRow matches it. */
internal object PrimaryButtonStyle : CodeCardContent()

/** The no-results button's locate style (a text button with the locate icon) under RestaurantCardViews' name. */
internal typealias LocateButtonStyle = IconTextButton
