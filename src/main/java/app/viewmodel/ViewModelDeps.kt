package app.viewmodel

/**
 * What the push hub hands its view models (DependencyFactory.createUserCartState): the user and cart
 * repositories, the analytics experiment, the user's profile state, the personalization senders and
 * the locale task.
 */
class ViewModelDeps(
    @JvmField val userRepository: Any?,
    @JvmField val analyticsExperiment: Any?,
    @JvmField val cartRepository: Any?,
    @JvmField val userProfileState: Any?,
    @JvmField val personalizationSender: Any?,
    @JvmField val secondaryPersonalizationSender: Any?,
    @JvmField val localeTask: Any?,
)
