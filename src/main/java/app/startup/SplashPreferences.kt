/*
 * Fetches the live splash-screen campaign from the content server over GraphQL and reads back the
 * last cached one from a private preferences file. fetchSplashScreenInfo asks for the same fields
 * under each regional screen name, takes the first search hit, picks the screen for the device's
 * region and converts it with toInformation. cachedSplashScreen returns null as soon as any
 * required stored key is missing.
 */
package app.startup

import android.content.Context
import android.content.SharedPreferences
import app.auth3.GraphQlApi
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse.SplashScreenResponse
import kotlinx.datetime.toKotlinLocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * The custom splash screen: fetched from the content server, and the last downloaded one kept in
 * shared preferences (SplashScreenSaver writes it, the loading screen reads it).
 */
class SplashPreferences(
    private val context: Context,
    private val contentApi: GraphQlApi,
) {

    /**
     * The keys read in cachedSplashScreen must match the ones written into this same
     * "splash_screen" file.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("splash_screen", Context.MODE_PRIVATE)

    /** The splash campaign of this device's market, or null when the server has none. */
    suspend fun fetchSplashScreenInfo(): SplashScreenRemoteInformation? {
        // One field selection is repeated for each name in SCREEN_FIELDS, so all regional screens
        // come back in a single request.
        val query = " search(query: \"+contentType:AppSplashScreen +live:true\") {" +
            " ... on AppSplashScreen {" +
            SCREEN_FIELDS.joinToString(" ") { "$it { title campaignExpirationDate backgroundHexColor sparkleHexColor" +
                " splashScreenLogoImage { fileName fileAsset { idPath } } }" } +
            " } }"
        val response = contentApi.fetchSplashScreen(GraphQlRequest(query = "{ $query }"))
        // Only the first search hit is used; an empty result gives null.
        val entry = response.dataOrThrow.search.firstOrNull() ?: return null
        val region = deviceRegion()
        val screen = when (region) {
            SplashRegion.CA -> entry.canadaLoadingScreen
            SplashRegion.TX -> entry.texasLoadingScreen
            SplashRegion.US -> entry.usLoadingScreen
        }
        return screen.toInformation(region)
    }

    /** The splash last downloaded, or null when none is stored. */
    fun cachedSplashScreen(): SplashScreenInformation? {
        val filepath = sharedPreferences.getString("splashScreen_filePath", null) ?: return null
        val imageUrl = sharedPreferences.getString("splashScreen_imageUrl", null) ?: return null
        // The region is stored as its ordinal; a missing key reads -1, and getOrNull turns that or
        // any out-of-range index into null.
        val region = SplashRegion.entries.getOrNull(sharedPreferences.getInt("splashScreen_region", -1)) ?: return null
        val expiration = sharedPreferences.getLong("splashScreen_expirationDate", Long.MIN_VALUE)
        // Long.MIN_VALUE marks a missing expiration; a stored value is an epoch day, so 0 reads as
        // 1970-01-01.
        if (expiration == Long.MIN_VALUE) return null
        return SplashScreenInformation(
            filepath,
            imageUrl,
            region,
            java.time.LocalDate.ofEpochDay(expiration).toKotlinLocalDate(),
            sharedPreferences.getString("splashScreen_backgroundHexColor", null) ?: "005BAA",
            sharedPreferences.getString("splashScreen_sparkleHexColor", null) ?: "FEFDFB",
        )
    }

    /**
     * The asset path loses a leading slash before it joins the content host, so "/a/b.png" becomes
     * the host followed by "a/b.png"; the hex colors lose a leading "#".
     */
    private fun SplashScreenResponse.toInformation(region: SplashRegion) = SplashScreenRemoteInformation(
        imageUrl = main.ServerUrls.content + splashScreenLogoImage.fileAsset.idPath.removePrefix("/"),
        region = region,
        expirationDate = LocalDateTime.parse(campaignExpirationDate, formatter).toLocalDate().toKotlinLocalDate(),
        backgroundHexColor = backgroundHexColor?.removePrefix("#"),
        sparkleHexColor = sparkleHexColor?.removePrefix("#"),
    )

    /** Canada by the device's country; every other device gets the US campaign. */
    private fun deviceRegion(): SplashRegion =
        if (Locale.getDefault().country.equals("CA", ignoreCase = true)) SplashRegion.CA else SplashRegion.US

    private companion object {
        val SCREEN_FIELDS = listOf("usLoadingScreen", "canadaLoadingScreen", "texasLoadingScreen")
    }
}
