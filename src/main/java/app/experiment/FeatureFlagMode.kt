package app.experiment

/** An experiment flag that only switches a feature on or off. */
enum class FeatureFlagMode : ExperimentFlagValue {
    On,
    Off;

    companion object {
        /** "on" (any case) is On; any other text is Off. */
        @JvmStatic
        fun fromString(value: String?): FeatureFlagMode = if (value.equals("on", ignoreCase = true)) On else Off
    }
}
