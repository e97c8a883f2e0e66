/*
 * One splash screen's file path, image URL, region, expiration date, and background and sparkle
 * hex colors.
 */
package app.startup

import kotlinx.datetime.LocalDate

data class SplashScreenInformation(val filepath: String, val imageUrl: String, val region: SplashRegion,
                              val expirationDate: LocalDate,
                              val backgroundHexColor: String, val sparkleHexColor: String )
