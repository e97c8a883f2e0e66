package main

/**
 * The base addresses of the servers the app talks to. Each one is read from the system property
 * server.NAME.url (NAME: ordering, content, consent, spreedly, radar, branch), which the start driver and
 * the tests set to the stub servers; without the property the built-in address is used.
 * Every address ends in "/".
 */
object ServerUrls {

    const val ORDERING = "ordering"
    const val CONTENT = "content"
    const val CONSENT = "consent"
    const val SPREEDLY = "spreedly"
    const val RADAR = "radar"
    const val BRANCH = "branch"

    private val builtIn = mapOf(
        ORDERING to "https://api.example/",
        CONTENT to "https://cms-prod.example/",
        CONSENT to "https://consent.example/",
        SPREEDLY to "https://core.spreedly.example/",
        RADAR to "https://api.radar.example/",
        BRANCH to "https://api2.branch.example/",
    )

    /** The base address of the named server. */
    @JvmStatic
    fun url(name: String): String {
        val configured = System.getProperty("server.$name.url")
        val url = if (configured.isNullOrBlank()) builtIn[name] ?: error("Unknown server $name") else configured
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    val ordering: String get() = url(ORDERING)

    @JvmStatic
    val content: String get() = url(CONTENT)

    @JvmStatic
    val consent: String get() = url(CONSENT)

    @JvmStatic
    val spreedly: String get() = url(SPREEDLY)

    @JvmStatic
    val radar: String get() = url(RADAR)

    @JvmStatic
    val branch: String get() = url(BRANCH)
}
