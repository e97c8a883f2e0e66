package signup

import app.settings3.LegalLinks

/**
 * Opens one of the sign-up form's legal links through [onViewWeblink]: kind 0 the terms and
 * conditions, 1 the privacy statement, 2 the accessibility statement, 3 the SMS terms, 4 the SMS
 * privacy statement.
 */
class LegalLinkClickAction(
    private val onViewWeblink: (String) -> Unit,
    private val legalLinks: LegalLinks,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onViewWeblink(
            when (kind) {
                0 -> legalLinks.termsConditions
                1 -> legalLinks.privacyStatement
                2 -> legalLinks.accessibilityStatement
                3 -> legalLinks.smsTerms
                else -> legalLinks.smsPrivacyStatement
            }
        )
    }
}
