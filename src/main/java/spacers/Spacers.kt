package spacers

/** The spacers in their decompiled-caller form under this package's name. */
typealias Spacers = components.Spacers
