package app.state

/** A state that gives its own saved form; the holders' savers (OptionComposeFunction id 15) ask it. */
interface SavableState {
    fun toSaveable(): Any?
}
