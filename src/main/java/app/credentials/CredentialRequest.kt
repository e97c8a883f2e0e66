/*
 * Abstract base taking a bundle and a type, neither of them stored.
 */
package app.credentials

import android.os.Bundle

abstract class CredentialRequest(
	data: Bundle,
	type: String
)
