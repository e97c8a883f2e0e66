package app.ui2

/**
 * Content of the location toolbar, with or without a chosen location.
 */
abstract class LocationToolbarNoLocationStateBase
