/*
 * Splash screen data: image URL, region, expiry date and optional hex colors.
 */
package app.startup

import kotlinx.datetime.LocalDate

public data class SplashScreenRemoteInformation(
    val imageUrl: String,
    val region: SplashRegion,
    val expirationDate: LocalDate,
    val backgroundHexColor: String?,
    val sparkleHexColor: String?,
)
