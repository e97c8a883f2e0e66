package app.compose.bridge

/** LayoutCoordinates under the app's name: what onPlaced, onGloballyPositioned and onLayout callbacks receive. */
typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
