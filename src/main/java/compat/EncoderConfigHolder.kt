package compat

/**
 * The sign-up screen's encoder queue source (SwitchingProvider slot 69, TaggedTask tag 6): the shared
 * encoder config and the event helpers it is built with. The queue dispatches through the analytics
 * bridge beside it, so it only holds its parts.
 */
class EncoderConfigHolder(
    @JvmField val encoderConfig: Any?,
    @JvmField val helpers: Any?,
)
