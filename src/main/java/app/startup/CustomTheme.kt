/*
 * Custom splash-screen state holding an image file path plus background and sparkle hex colors,
 * printed as Custom(...).
 */
package app.startup

data class CustomTheme(val filePath: String, val backgroundHexColor: String, val sparkleHexColor: String) : SplashScreenState() {
    override fun toString(): String =
        "Custom(filePath=$filePath, backgroundHexColor=$backgroundHexColor, sparkleHexColor=$sparkleHexColor)"
}
