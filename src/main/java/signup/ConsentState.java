/*
 * Holds the sign-up form's five consent flags as an immutable value: four acceptance flags, plus
 * whether the terms-and-conditions error is shown. A state is never changed after construction. A
 * new one is derived with copy, which takes new flag values and a bit mask naming the flags to
 * carry over from an existing state. equals, hashCode and toString all use the same five fields,
 * so states with matching flags are interchangeable.
 */
package signup;

public final class ConsentState {
    public final boolean emailConsentAccepted;
    public final boolean smsPromotionalConsentAccepted;
    public final boolean smsTransactionalConsentAccepted;
    public final boolean termsConditionsAccepted;
    /**
     * Read through getShowTermsConditionsError. It is stored apart from termsConditionsAccepted,
     * so any pairing of the two is allowed.
     */
    public final boolean termsAndConditionsError;

    /** The sign-up form's names for the consent values. */
    public final boolean getEmailConsent() {
        return emailConsentAccepted;
    }

    public final boolean getSmsPromotionalConsent() {
        return smsPromotionalConsentAccepted;
    }

    public final boolean getSmsTransactionalConsent() {
        return smsTransactionalConsentAccepted;
    }

    public final boolean getTermsConditionsConsent() {
        return termsConditionsAccepted;
    }

    public final boolean getShowTermsConditionsError() {
        return termsAndConditionsError;
    }

    /**
     * Arguments come in field order: email, SMS promotional, SMS transactional, terms accepted,
     * terms error.
     */
    public ConsentState(boolean emailConsentAccepted, boolean smsPromotionalConsentAccepted, boolean smsTransactionalConsentAccepted, boolean termsConditionsAccepted, boolean termsAndConditionsError) {
        this.emailConsentAccepted = emailConsentAccepted;
        this.smsPromotionalConsentAccepted = smsPromotionalConsentAccepted;
        this.smsTransactionalConsentAccepted = smsTransactionalConsentAccepted;
        this.termsConditionsAccepted = termsConditionsAccepted;
        this.termsAndConditionsError = termsAndConditionsError;
    }

    // Each set bit in mask keeps the matching value of state instead of the given one.
    public static ConsentState copy(ConsentState state, boolean emailConsentAccepted, boolean smsPromotionalConsentAccepted, boolean smsTransactionalConsentAccepted, boolean termsConditionsAccepted, boolean termsAndConditionsError, int mask) {
        // Bits 1, 2, 4, 8 and 0x10 map to the five arguments in order, and higher bits are
        // ignored. For example, mask 0x18 with arguments (true, false, false, false, false) gives
        // email true and both SMS flags false, while terms accepted and terms error come unchanged
        // from state. With mask 0, state is never read.
        boolean email = (mask & 1) != 0 ? state.emailConsentAccepted : emailConsentAccepted;
        boolean smsPromotional = (mask & 2) != 0 ? state.smsPromotionalConsentAccepted : smsPromotionalConsentAccepted;
        boolean smsTransactional = (mask & 4) != 0 ? state.smsTransactionalConsentAccepted : smsTransactionalConsentAccepted;
        boolean terms = (mask & 8) != 0 ? state.termsConditionsAccepted : termsConditionsAccepted;
        boolean termsError = (mask & 0x10) != 0 ? state.termsAndConditionsError : termsAndConditionsError;
        return new ConsentState(email, smsPromotional, smsTransactional, terms, termsError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsentState)) {
            return false;
        }
        // Flags are compared one by one, and the first mismatch returns false, so all five must
        // match.
        ConsentState state = (ConsentState) other;
        if (emailConsentAccepted != state.emailConsentAccepted) {
            return false;
        }
        if (smsPromotionalConsentAccepted != state.smsPromotionalConsentAccepted) {
            return false;
        }
        if (smsTransactionalConsentAccepted != state.smsTransactionalConsentAccepted) {
            return false;
        }
        if (termsConditionsAccepted != state.termsConditionsAccepted) {
            return false;
        }
        return termsAndConditionsError == state.termsAndConditionsError;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 when true and 1237 when false, folded with a factor of 31 in
        // field order. With all flags false the result is 1237 × 954305 = 1180475285.
        return ((((emailConsentAccepted ? 1231 : 1237) * 31 + (smsPromotionalConsentAccepted ? 1231 : 1237)) * 31 + (smsTransactionalConsentAccepted ? 1231 : 1237)) * 31 + (termsConditionsAccepted ? 1231 : 1237)) * 31
                + (termsAndConditionsError ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConsentState(emailConsentAccepted=");
        builder.append(emailConsentAccepted);
        builder.append(", smsPromotionalConsentAccepted=");
        builder.append(smsPromotionalConsentAccepted);
        builder.append(", smsTransactionalConsentAccepted=");
        builder.append(smsTransactionalConsentAccepted);
        builder.append(", termsConditionsAccepted=");
        builder.append(termsConditionsAccepted);
        builder.append(", termsAndConditionsError=");
        builder.append(termsAndConditionsError);
        builder.append(")");
        return builder.toString();
    }
}
