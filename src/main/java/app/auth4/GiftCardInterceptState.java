/*
 * Singleton error marker that gives ErrorMapper the fixed sub-package string
 * GiftCardInterceptorIntercept. equals accepts any instance of this class, and hashCode is a
 * constant.
 */
package app.auth4;

import app.core.ErrorMapper;

public final class GiftCardInterceptState extends ErrorMapper {

    public static final GiftCardInterceptState INSTANCE = new GiftCardInterceptState();

    @Override
    public final String getErrorSubpackage() {
        return "GiftCardInterceptorIntercept";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GiftCardInterceptState;
    }

    @Override
    public final int hashCode() {
        return 2055057139;
    }

    @Override
    public final String toString() {
        // GraphQlInterceptState returns the same label, so toString alone does not tell the two
        // apart.
        return "Intercept";
    }
}
