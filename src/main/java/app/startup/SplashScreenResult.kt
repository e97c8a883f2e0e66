package app.startup

/** A custom splash to show ([SplashScreenLoaded]) or none ([SplashScreenDefault]). */
sealed class SplashScreenResult

/** No custom splash applies: the default one is shown. */
object SplashScreenDefault : SplashScreenResult() {
    override fun toString(): String = "None"
}
