package config

/** The configuration in force for one process; [defaults] builds the one used when none is registered. */
class ConfigSnapshot {

    class Builder {
        fun build(): ConfigSnapshot = ConfigSnapshot()
    }

    companion object {
        @JvmField
        val defaults: Builder = Builder()
    }
}
