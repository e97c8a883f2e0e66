package app.experiment

/** The group of the sign-up-in-onboarding experiment ("control" or "treatment"). */
enum class SignUpExperimentVariant : ExperimentFlagValue {
    Control,
    Treatment,
}

/** The sign-up experiment's group under the name its parser uses. */
typealias ExperimentGroup = SignUpExperimentVariant
