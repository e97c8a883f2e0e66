package compat

/**
 * The sign-up screen's encoder queue source (SwitchingProvider slot 69, TaggedTask tag 6): the shared
 * encoder config and the event helpers it is built with. The queue dispatches through the analytics
 * bridge beside it, so it only holds its parts.
 */
class EncoderConfigHolder(
    @JvmField val encoderConfig: Any?,
    @JvmField val helpers: Any?,
) : Lazy<app.content.SignUpErrorMessages> {
    /**
     * The sign-up error texts: the shared encoder config is the app's SignUpErrorMessages. The sign-up
     * form's error reporter (TaggedTask tag 6, whose first slot this is) reads them as its messageProvider.
     */
    override val value: app.content.SignUpErrorMessages
        get() = encoderConfig as app.content.SignUpErrorMessages

    override fun isInitialized(): Boolean = true
}
