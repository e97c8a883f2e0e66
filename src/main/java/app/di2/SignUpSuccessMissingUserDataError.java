/*
 * Error value that UserSignUpCollector logs when a sign-up success event lacks its user data. It
 * overrides only getErrorSubpackage and keeps Object's identity equality.
 */
package app.di2;

import app.core.FeatureModuleProvider;

public final class SignUpSuccessMissingUserDataError extends FeatureModuleProvider
{

    public static final SignUpSuccessMissingUserDataError INSTANCE = new SignUpSuccessMissingUserDataError();

    @Override
    public String getErrorSubpackage()
    {
        return "SignUpSuccessMissingUserData";
    }

}
