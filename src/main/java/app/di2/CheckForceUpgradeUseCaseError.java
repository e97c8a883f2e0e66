/*
 * Shared error value for the force-upgrade check, reported under the subpackage name
 * CheckForceUpgradeUseCaseError.
 */
package app.di2;

import app.core.FeatureModuleProvider;

public final class CheckForceUpgradeUseCaseError extends FeatureModuleProvider
{

    public static final CheckForceUpgradeUseCaseError INSTANCE = new CheckForceUpgradeUseCaseError();

    @Override
    public String getErrorSubpackage()
    {
        return "CheckForceUpgradeUseCaseError";
    }

    /**
     * Equality is by type alone: any instance equals any other, not only INSTANCE, and hashCode is
     * a fixed constant to match.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckForceUpgradeUseCaseError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        return -2144036936;
    }

    @Override
    public String toString()
    {
        // Unlike getErrorSubpackage, this leaves off the UseCaseError suffix.
        return "CheckForceUpgrade";
    }

}
