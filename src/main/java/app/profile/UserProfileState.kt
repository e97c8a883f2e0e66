package app.profile

/**
 * The user's profile state over eight collaborators; what they are depends on the builder
 * (DependencyFactory.createUserProfileState: the user location service, the device details, the
 * Radar adapter, the locale provider, the loyalty, fan-referral and fee-disclaimer repositories and
 * the dispatcher; createLiveDispatchState: the context, the live-dispatch and in-progress order
 * repositories, the order locator, the Radar use case, the tracker, the favorite-order observer and
 * the Sift service).
 */
class UserProfileState(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
)
