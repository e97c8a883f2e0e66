package l8

/** A view model store owner's default factory and creation extras, under its shrunk name. */
typealias m = androidx.lifecycle.HasDefaultViewModelProviderFactory
