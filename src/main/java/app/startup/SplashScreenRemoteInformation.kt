package app.startup

/**
 * Custom splash screen data; either hex colour may be absent.
 */
public data class SplashScreenRemoteInformation(
    val imageUrl: String,
    val region: SplashRegion,
    val expirationDate: l40.o_2,
    val backgroundHexColor: String?,
    val sparkleHexColor: String?,
)
