package app.bitmap

/** The favorite orders screen's provider under the name it imports: the one class app.resources names. */
typealias ResourceProvider = app.resources.ResourceProvider
