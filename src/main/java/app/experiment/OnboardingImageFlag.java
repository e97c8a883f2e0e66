/*
 * Declares the onboarding deal image flag. Its key string defaults to ExperimentVariant.Control
 * and uses MultiLambda(7) as the parser argument. Any two instances are equal because only the
 * type is checked, so the constant hash code stays consistent with equals. toString returns the
 * flag's display name.
 */
package app.experiment;

import app.callbacks.MultiLambda;

import kotlin.jvm.functions.Function1;

public final class OnboardingImageFlag extends ExperimentFlag {
    public static final OnboardingImageFlag INSTANCE = new OnboardingImageFlag("onboarding-deal-image-flag", ExperimentVariant.Control, new MultiLambda(7));

    public OnboardingImageFlag(String key, ExperimentFlagValue defaultValue, Function1 parser) {
        super(key, defaultValue, parser);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        // Nothing beyond the type is compared.
        if (!(params instanceof OnboardingImageFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1703241083;
    }

    @Override
    public final String toString() {
        return "OnboardingImageFlag";
    }
}
