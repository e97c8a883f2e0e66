package app.ui2

/**
 * The manage-payments sheet content under the name its two kinds extend (the shrinker merged it
 * into the restaurant detail screen's file class): [components.BottomSheetContent].
 */
typealias RestaurantDetailScreenKt = components.BottomSheetContent
