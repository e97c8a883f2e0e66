package app.compose.ui

/**
 * The camera move of the restaurant search map (where the camera goes and whether by zoom or by
 * bounds), under the name SearchMapCameraUtils builds it by.
 */
internal typealias MapCameraUpdate = MapCameraPositionState
