/*
 * A successful splash result carrying loaded splash information; its text form reads as Some(...).
 */
package app.startup

data class SplashScreenLoaded(val splashScreenInformation: SplashScreenInformation) :
    SplashScreenResult() {

    override fun toString(): String = "Some(splashScreenInformation=$splashScreenInformation)"
}
