package validation

/** The kind-selected helper the view-model graph builds under this name (slots 68; the view models take it as app.flags.FlagValues). */
typealias InputValidator = app.flags.FlagValues
