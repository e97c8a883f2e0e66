package app.fcm

/** The messaging tokens' store: the shared preferences, their defaults and the locale provider. */
class FcmRepository(
    @JvmField val sharedPreferences: Any?,
    @JvmField val preferenceDefaults: Any?,
    @JvmField val localeProvider: Any?,
)
