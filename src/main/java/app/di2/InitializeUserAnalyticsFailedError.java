/*
 * Insights error value for a failed user-analytics setup. It is built once as INSTANCE, with its
 * class name as message and code 21.
 */
package app.di2;

import app.deeplink.InsightsAction;

public final class InitializeUserAnalyticsFailedError extends InsightsAction
{

    public static final InitializeUserAnalyticsFailedError INSTANCE =
            new InitializeUserAnalyticsFailedError("InitializeUserAnalyticsFailedError", 21);

    public InitializeUserAnalyticsFailedError(String message, int code)
    {
        super(message, code);
    }

    /**
     * Any two instances are equal whatever message and code they were built with. hashCode is a
     * fixed constant, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitializeUserAnalyticsFailedError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        return 104043961;
    }

    @Override
    public String toString()
    {
        return "InitializeUserAnalyticsFailed";
    }

}
