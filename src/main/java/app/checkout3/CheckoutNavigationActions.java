/*
 * Bundles the eight navigation callbacks the checkout screen needs into one immutable value with
 * field-by-field equals, hashCode and toString. Six are CheckoutNavigationAction objects, which
 * don't override equals, so for those fields two bundles match only when they hold the very same
 * action instances; the other two are CheckoutFragmentCallback values compared by their own
 * equals.
 */
package app.checkout3;

public final class CheckoutNavigationActions {
    public final CheckoutNavigationAction onNavigateBack;
    public final CheckoutFragmentCallback onNavigateToEditCreditCard;
    public final CheckoutNavigationAction onNavigateToNewCreditCard;
    public final CheckoutNavigationAction onNavigateToNewGiftCard;
    public final CheckoutNavigationAction onNavigateToEditTip;
    public final CheckoutNavigationAction onNavigateToSignInSignUp;
    public final CheckoutNavigationAction onNavigateToUpdateContactInfo;
    public final CheckoutFragmentCallback onNavigateToConfirmationScreen;

    /**
     * Stores each reference as given with no null check; toString copes with a null field, but
     * equals and hashCode call methods on this bundle's fields and would throw
     * NullPointerException.
     */
    public CheckoutNavigationActions(final CheckoutNavigationAction onNavigateBack,
            final CheckoutFragmentCallback onNavigateToEditCreditCard,
            final CheckoutNavigationAction onNavigateToNewCreditCard,
            final CheckoutNavigationAction onNavigateToNewGiftCard,
            final CheckoutNavigationAction onNavigateToEditTip,
            final CheckoutNavigationAction onNavigateToSignInSignUp,
            final CheckoutNavigationAction onNavigateToUpdateContactInfo,
            final CheckoutFragmentCallback onNavigateToConfirmationScreen) {
        this.onNavigateBack = onNavigateBack;
        this.onNavigateToEditCreditCard = onNavigateToEditCreditCard;
        this.onNavigateToNewCreditCard = onNavigateToNewCreditCard;
        this.onNavigateToNewGiftCard = onNavigateToNewGiftCard;
        this.onNavigateToEditTip = onNavigateToEditTip;
        this.onNavigateToSignInSignUp = onNavigateToSignInSignUp;
        this.onNavigateToUpdateContactInfo = onNavigateToUpdateContactInfo;
        this.onNavigateToConfirmationScreen = onNavigateToConfirmationScreen;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutNavigationActions)) {
            return false;
        }
        final CheckoutNavigationActions that = (CheckoutNavigationActions) other;
        // Compares in declaration order and stops at the first mismatch, so later fields' equals
        // are not called once one differs.
        return this.onNavigateBack.equals(that.onNavigateBack)
                && this.onNavigateToEditCreditCard.equals(that.onNavigateToEditCreditCard)
                && this.onNavigateToNewCreditCard.equals(that.onNavigateToNewCreditCard)
                && this.onNavigateToNewGiftCard.equals(that.onNavigateToNewGiftCard)
                && this.onNavigateToEditTip.equals(that.onNavigateToEditTip)
                && this.onNavigateToSignInSignUp.equals(that.onNavigateToSignInSignUp)
                && this.onNavigateToUpdateContactInfo.equals(that.onNavigateToUpdateContactInfo)
                && this.onNavigateToConfirmationScreen.equals(that.onNavigateToConfirmationScreen);
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals, in the same order, so equal bundles hash alike.
        // Each step is 31 * hash + fieldHash with int wraparound; for example field hashes 1 then
        // 2 give 31 * 0 + 1 = 1, then 31 * 1 + 2 = 33.
        int hash = 0;
        hash = 31 * hash + this.onNavigateBack.hashCode();
        hash = 31 * hash + this.onNavigateToEditCreditCard.hashCode();
        hash = 31 * hash + this.onNavigateToNewCreditCard.hashCode();
        hash = 31 * hash + this.onNavigateToNewGiftCard.hashCode();
        hash = 31 * hash + this.onNavigateToEditTip.hashCode();
        hash = 31 * hash + this.onNavigateToSignInSignUp.hashCode();
        hash = 31 * hash + this.onNavigateToUpdateContactInfo.hashCode();
        hash = 31 * hash + this.onNavigateToConfirmationScreen.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order through its own toString; the action fields,
        // having no override, show as class name and identity hash.
        return "CheckoutNavigationActions(onNavigateBack="
                + this.onNavigateBack + ", onNavigateToEditCreditCard="
                + this.onNavigateToEditCreditCard + ", onNavigateToNewCreditCard="
                + this.onNavigateToNewCreditCard + ", onNavigateToNewGiftCard="
                + this.onNavigateToNewGiftCard + ", onNavigateToEditTip=" + this.onNavigateToEditTip
                + ", onNavigateToSignInSignUp=" + this.onNavigateToSignInSignUp
                + ", onNavigateToUpdateContactInfo=" + this.onNavigateToUpdateContactInfo
                + ", onNavigateToConfirmationScreen=" + this.onNavigateToConfirmationScreen + ")";
    }
}
