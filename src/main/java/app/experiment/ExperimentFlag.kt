package app.experiment

/**
 * An experiment flag: the key it is looked up by, the value used when no assignment is known, and
 * the parser from the assigned variant text to a value (null for text it does not know).
 */
abstract class ExperimentFlag(
    @JvmField val key: String,
    @JvmField val defaultValue: ExperimentFlagValue,
    @JvmField val parser: Function1<String, ExperimentFlagValue?>,
)
