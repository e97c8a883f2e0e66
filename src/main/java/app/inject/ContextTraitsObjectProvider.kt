package app.inject

/**
 * The user-traits builder handed to the Segment traits plugin as a lazy binding: built on the
 * first get(), then shared.
 */
typealias ContextTraitsObjectProvider = dagger.Lazy<Any?>
