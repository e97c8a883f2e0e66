/*
 * Declares the sign-up-in-onboarding flag. Its key string defaults to
 * SignUpExperimentVariant.Control and uses MultiLambda(8) as the parser argument. Two names expose
 * the same object. Equality checks only the type, the hash code is a constant, and toString
 * returns the flag's display name.
 */
package app.experiment;

import app.callbacks.MultiLambda;

import kotlin.jvm.functions.Function1;

public final class SignUpOnboardingFlag extends ExperimentFlag {
    /**
     * The alias below is assigned from this field, so both names refer to one object.
     */
    public static final SignUpOnboardingFlag INSTANCE = new SignUpOnboardingFlag("sign-up-in-onboarding-v2", SignUpExperimentVariant.Control, new MultiLambda(8));

    /** The flag under the name the welcome screen asks the experiment provider for. */
    public static final SignUpOnboardingFlag SIGN_UP_IN_ONBOARDING = INSTANCE;

    public SignUpOnboardingFlag(String key, ExperimentFlagValue defaultValue, Function1 parser) {
        super(key, defaultValue, parser);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        // Only the type is checked, so every SignUpOnboardingFlag is equal to every other.
        if (!(params instanceof SignUpOnboardingFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1661140975;
    }

    @Override
    public final String toString() {
        return "SignUpInOnboardingV2Flag";
    }
}
