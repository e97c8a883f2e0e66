package app.startup

/**
 * Data class: equality and hashCode cover all six fields, including expirationDate.
 */
data class SplashScreenInformation(val filepath: String, val imageUrl: String, val region: SplashRegion,
                              val expirationDate: l40.o_2,
                              val backgroundHexColor: String, val sparkleHexColor: String )
