package preferences;

import android.content.SharedPreferences;

/**
 * Reads and writes the app's stored session values (cart, tokens, sign-in choices) and the copies
 * of the app configuration's allergen texts. Missing values read as null or false.
 */
public class SharedPreferenceManager {
    private final SharedPreferences sharedPreferences;

    public SharedPreferenceManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final String getInProgressCartId() {
        return sharedPreferences.getString("inProgressCartId", null);
    }

    public final String getCheckoutAccessToken() {
        return sharedPreferences.getString("checkoutAccessToken", null);
    }

    public final String getLoyaltyAccessToken() {
        return sharedPreferences.getString("loyaltyAccessToken", null);
    }

    /** Whether a signed-in user's loyalty token is stored (a blank one counts as none). */
    public final boolean hasLoyaltyAuthenticationToken() {
        String token = sharedPreferences.getString("loyaltyAuthenticationToken", null);
        return token != null && !token.isBlank();
    }

    public final String getSavedZipCode() {
        return sharedPreferences.getString("zipCode", null);
    }

    /** The id of the last order placed, kept so the same order is not counted twice. */
    public final void saveOrderId(String orderId) {
        sharedPreferences.edit().putString("orderId", orderId).apply();
    }

    public final boolean hasOrderId() {
        return sharedPreferences.getString("orderId", null) != null;
    }

    /** Whether the user asked to stay signed in. */
    public final boolean isRemembered() {
        return sharedPreferences.getBoolean("rememberMe", false);
    }

    public final boolean isRememberMeEnabled() {
        return isRemembered();
    }

    /**
     * True once the app has reached its home screen: MainActivity stores initialAppLaunch as false
     * on its first start, which comes after onboarding.
     */
    public final boolean hasCompletedOnboarding() {
        return !sharedPreferences.getBoolean("initialAppLaunch", true);
    }

    public final String getAllergenModalHeader() {
        return sharedPreferences.getString("allergenModalHeader", null);
    }

    public final String getAllergenDisclosureModalLegalCopy() {
        return sharedPreferences.getString("allergenDisclosureModalLegalCopy", null);
    }

    public final String getAllergenNutritionPageLinkTitle() {
        return sharedPreferences.getString("allergenNutritionPageLinkTitle", null);
    }

    public final String getAllergenNutritionPageUrl() {
        return sharedPreferences.getString("allergenNutritionPageUrl", null);
    }

    /** The nutrition page the menu's nutritional-info link opens: the configuration's allergen and nutrition page. */
    public final String nutritionalInfoUrl() {
        return getAllergenNutritionPageUrl();
    }
}
