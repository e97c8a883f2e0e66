package app.referrals

/**
 * The referral use case over three collaborators; what they are depends on the builder
 * (DependencyFactory.createReferralUseCase: the fan-referral repository, the config rule and the
 * locale provider; createLocationUseCase: the context helper and the user and fan-referral
 * repositories).
 */
class ReferralUseCase(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
)
