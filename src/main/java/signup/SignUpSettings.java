package signup;

/**
 * Immutable pair of sign-up flags with value equality over both fields.
 */
public final class SignUpSettings {
    public final boolean isIncompleteOrSocialUser;
    public final boolean isFanReferralEnabled;

    /** Incomplete and provider users have no password of their own, so their credentials are not checked. */
    public final boolean getSkipCredentialValidation() {
        return isIncompleteOrSocialUser;
    }

    /** Completing an incomplete or provider account rather than creating one. */
    public final boolean isCompleteAccount() {
        return isIncompleteOrSocialUser;
    }

    /** The referral code field shows only while fan referral is on. */
    public final boolean getShowReferralCode() {
        return isFanReferralEnabled;
    }

    public SignUpSettings(boolean isIncompleteOrSocialUser, boolean isFanReferralEnabled) {
        this.isIncompleteOrSocialUser = isIncompleteOrSocialUser;
        this.isFanReferralEnabled = isFanReferralEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpSettings)) {
            return false;
        }
        SignUpSettings settings = (SignUpSettings) other;
        if (isIncompleteOrSocialUser != settings.isIncompleteOrSocialUser) {
            return false;
        }
        return isFanReferralEnabled == settings.isFanReferralEnabled;
    }

    @Override
    public final int hashCode() {
        // This matches the Boolean hash scheme. Swapping the field order changes the result even
        // when the values are equal.
        return (isIncompleteOrSocialUser ? 1231 : 1237) * 31 + (isFanReferralEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Both flags appear in field order.
        return "SignUpSettings(isIncompleteOrSocialUser=" + isIncompleteOrSocialUser + ", isFanReferralEnabled=" + isFanReferralEnabled + ")";
    }
}
