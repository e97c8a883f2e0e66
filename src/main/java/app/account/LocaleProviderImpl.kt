package app.account

import app.geofence.ServiceMode
import app.netstate.Insights
import app.settings3.AppPreferences
import app.settings3.ComposeUtils
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import java.util.Locale

class LocaleProviderImpl(
  private val sharedPreferenceManager: AppPreferences,
) {

  /*
   Stores the restaurant's country and region as the user's locale
   */

  fun updateRestaurantLocale(country: String, region: String?, source: LocaleEnum) {
    // The country is written as both the restaurant and the user country, so getUserCountry and
    // getRestaurantCountry agree after this call.
    ComposeUtils.putPreference(
      preferences = sharedPreferenceManager.sharedPreferences,
      key = "restaurantCountryCode",
      value = country
    )

    ComposeUtils.putPreference(
      preferences = sharedPreferenceManager.sharedPreferences,
      key = "userCountryCode",
      value = country
    )

    ComposeUtils.putPreference(
      preferences = sharedPreferenceManager.sharedPreferences,
      key = "localeSource",
      value = source.code
    )

    // The region may be null, which getUserRegion reads as ServiceMode.Other.
    ComposeUtils.putPreference(
      preferences = sharedPreferenceManager.sharedPreferences,
      key = "userRegionCode",
      value = region
    )

    Insights.logMessage("LocaleProviderImpl - updateRestaurantLocale - country: $country, region: $region")
  }

  /**
   * A missing value or any code other than "CA" maps to US.
   */
  fun getUserCountry(): DqAppCountry =
    when (sharedPreferenceManager.sharedPreferences.getString("userCountryCode", null)) {
      "CA" -> DqAppCountry.CA
      else -> DqAppCountry.US
    }

  /*
   Used to check user's Phone locale
  */
  fun getDeviceLocale(): DqAppCountry =
    when (Locale.getDefault().country) {
      "CA" -> DqAppCountry.CA
      else -> DqAppCountry.US
    }

  fun getUserRegion(): ServiceMode {
    val userState =
      sharedPreferenceManager.sharedPreferences.getString("userRegionCode", null)

    return when {
      // A missing or empty region maps to Other without scanning the entries.
      userState.isNullOrEmpty() -> ServiceMode.Other
      else -> {
        // The stored value may match either a code or a label. The first entry in declaration
        // order wins, and an unknown value gives Other.
        ServiceMode.entries
          .firstOrNull { it.code == userState || it.label == userState }
          ?: ServiceMode.Other
      }
    }
  }

  /** The user's market: Texas or any other region (the stored region code). */
  fun getMarketRegion(): ServiceMode = getUserRegion()

  /** The country the app serves the user in (the stored country code; US when none). */
  fun getAppCountry(): DqAppCountry = getUserCountry()

  fun getRestaurantCountry(): DqAppCountry =
    when (
      sharedPreferenceManager.sharedPreferences.getString("restaurantCountryCode", null)
    ) {

      "CA" -> DqAppCountry.CA

      "US" -> DqAppCountry.US

      else -> DqAppCountry.US
    }

  /**
   * Reads the same key as getUserCountry and returns the same result.
   */
  fun getCurrentCountry(): DqAppCountry =
    when (sharedPreferenceManager.sharedPreferences.getString("userCountryCode", null)) {
      "CA" -> DqAppCountry.CA
      else -> DqAppCountry.US
    }

  /** The user's country as stored (the country code the last chosen restaurant set; US when none). */
  fun getStoredUserCountry(): DqAppCountry = getUserCountry()

  /** The same stored country, read as a property (the header interceptor reads it so). */
  val storedUserCountry: DqAppCountry
    @JvmName("storedUserCountry") get() = getUserCountry()

  /** The country the app localizes for (units, formats, country-only offers): the stored user country. */
  fun getLocaleCountry(): DqAppCountry = getUserCountry()

  /** The locale the content server's entries are chosen in: the user's country (its languageId). */
  fun currentLocale(): DqAppCountry = getUserCountry()

  /** The same locale under the name the coupon content fetch reads it by. */
  fun getLocale(): DqAppCountry = getUserCountry()

  /** The user's country, as the onboarding welcome screen's legal links ask for it. */
  fun getCountry(): DqAppCountry = getUserCountry()

  /** The same locale read as a property (the sign-up form reads it so). */
  val locale: DqAppCountry
    @JvmName("localeOfUser") get() = getUserCountry()

  /** The user's country read as a property (the content repositories read it so). */
  val userCountry: DqAppCountry
    @JvmName("userCountry") get() = getUserCountry()

  /** The user's market region read as a property (the dashboard promotions read it so). */
  val userRegion: ServiceMode
    @JvmName("userRegion") get() = getUserRegion()

  /** The preferences the locale keys live in (the analytics traits read the locale source there). */
  val preferences: AppPreferences
    get() = sharedPreferenceManager
}
