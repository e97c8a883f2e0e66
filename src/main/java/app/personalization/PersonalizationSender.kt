package app.personalization

/**
 * The personalization events' sender: the sink the events go to and the analytics bridge they are
 * built over (DependencyFactory.createUserCartState).
 */
class PersonalizationSender(
    @JvmField val sink: Any?,
    @JvmField val bridge: Any?,
)
