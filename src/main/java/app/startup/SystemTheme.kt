package app.startup

/** The default splash: the app's logo on its own background. */
object SystemTheme : SplashScreenState() {
    override fun toString(): String = "System"
}

/** The splash states under the names the splash composable switches on. */
typealias CustomSplashScreen = CustomTheme

typealias DefaultSplashScreen = SystemTheme
