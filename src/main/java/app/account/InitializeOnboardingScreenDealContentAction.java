/*
 * Action key in group 6, with the onboarding AB action; getErrorSubpackage returns
 * "InitializeOnboardingScreenDealContent", while toString returns the shorter
 * "InitializeDealContent".
 */
package app.account;

public final class InitializeOnboardingScreenDealContentAction extends RepositoryAction {
    public static final InitializeOnboardingScreenDealContentAction ENTRY = new InitializeOnboardingScreenDealContentAction("InitializeOnboardingScreenDealContent", 6);

    public InitializeOnboardingScreenDealContentAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact-type check on a final class, so an instance built with any other name
        // or index still equals ENTRY and hashes the same.
        if (!(obj instanceof InitializeOnboardingScreenDealContentAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 317132751;
    }

    public final String toString() {
        return "InitializeDealContent";
    }
}
