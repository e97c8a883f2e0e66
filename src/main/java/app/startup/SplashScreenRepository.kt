package app.startup

/** The custom splash the loading screen may show: the one last downloaded, if any. */
class SplashScreenRepository(private val preferences: SplashPreferences) {

    fun getSplashScreen(): SplashScreenInformation? = preferences.cachedSplashScreen()
}
