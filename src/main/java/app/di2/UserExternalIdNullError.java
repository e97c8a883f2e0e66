/*
 * Insights error value for a null user external id. It is built once as INSTANCE, with message
 * UserExternalIdNullError and code 21.
 */
package app.di2;

import app.deeplink.InsightsAction;

public final class UserExternalIdNullError extends InsightsAction
{

    public static final UserExternalIdNullError INSTANCE =
            new UserExternalIdNullError("UserExternalIdNullError", 21);

    public UserExternalIdNullError(String message, int code)
    {
        super(message, code);
    }

    /**
     * Equality is by type only, so instances with different message or code are still equal. The
     * constant hashCode keeps equal objects hashing alike.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserExternalIdNullError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        return 265471719;
    }

    @Override
    public String toString()
    {
        return "UserExternalIdNull";
    }

}
