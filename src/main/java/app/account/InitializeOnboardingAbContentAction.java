/*
 * Action key in group 6; getErrorSubpackage returns the constructor name
 * "InitializeOnboardingAbContent", but toString returns "InitializeAbContent", so the two strings
 * differ.
 */
package app.account;

public final class InitializeOnboardingAbContentAction extends RepositoryAction {
    public static final InitializeOnboardingAbContentAction ENTRY = new InitializeOnboardingAbContentAction("InitializeOnboardingAbContent", 6);

    public InitializeOnboardingAbContentAction(String name, int index) {
        super(name, index);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the type is checked; since the class is final, all instances are interchangeable
        // for equals and hashCode.
        if (!(obj instanceof InitializeOnboardingAbContentAction)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1404357370;
    }

    public final String toString() {
        return "InitializeAbContent";
    }
}
