/*
 * Singleton error marker that gives ErrorMapper the fixed sub-package string
 * GraphQlInterceptorIntercept. equals accepts any instance of this class, and hashCode is a
 * constant.
 */
package app.auth4;

import app.core.ErrorMapper;

public final class GraphQlInterceptState extends ErrorMapper {

    public static final GraphQlInterceptState INSTANCE = new GraphQlInterceptState();

    @Override
    public final String getErrorSubpackage() {
        return "GraphQlInterceptorIntercept";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof GraphQlInterceptState;
    }

    @Override
    public final int hashCode() {
        return -317091290;
    }

    @Override
    public final String toString() {
        // GiftCardInterceptState returns the same label, so toString alone does not tell the two
        // apart.
        return "Intercept";
    }
}
