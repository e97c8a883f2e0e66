package app.experiment

/** The group a user is assigned to in a two-group experiment. */
enum class ExperimentVariant : ExperimentFlagValue {
    Control,
    Treatment,
}
