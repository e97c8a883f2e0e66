package flags

/** The kind-selected helper the view-model graph builds under this name (slots 54; the view models take it as app.flags.FlagValues). */
typealias FlagValues = app.flags.FlagValues
