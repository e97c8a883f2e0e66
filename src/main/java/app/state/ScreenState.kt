package app.state

/**
 * State of the favorite orders screen: signed out, no favorites, or the list of favorites.
 */
abstract class ScreenState
