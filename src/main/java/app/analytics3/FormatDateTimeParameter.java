/*
 * Singleton ErrorMapper whose error subpackage is "AnalyticsParameterFormatFormatDateTime".
 * OrderFormatting.formatIsoTimestamp passes INSTANCE to ErrorReporter when formatting throws.
 * Equality is by type alone with one fixed hash; toString gives "FormatDateTime".
 */
package app.analytics3;

import app.core.ErrorMapper;

public final class FormatDateTimeParameter extends ErrorMapper {
    public static final FormatDateTimeParameter INSTANCE = new FormatDateTimeParameter();

    @Override
    public String getErrorSubpackage() {
        return "AnalyticsParameterFormatFormatDateTime";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FormatDateTimeParameter)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1424655614;
    }

    @Override
    public String toString() {
        return "FormatDateTime";
    }
}
