/*
 * Base for credential options that holds request and candidate-query bundles plus a set of allowed
 * providers.
 */
package app.credentials

import android.os.Bundle

abstract class CredentialOption(
	val requestData: Bundle,
	val candidateQueryData: Bundle,
	val allowedProviders: Set<*>,
) {
    /**
     * Writes into the caller's bundles in place, setting auto-select allowed and type priority 500
     * identically in both.
     */
    init {
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500)
    }
}
