/*
 * Stateless singleton ErrorMapper whose subpackage is always HexStringToColorIntParse. Any ParseOp
 * equals any other, hashCode returns one constant and toString gives Parse, so an extra instance
 * behaves exactly like INSTANCE.
 */
package app.support;

import app.core.ErrorMapper;

public final class ParseOp extends ErrorMapper
{
    public static final ParseOp INSTANCE;

    @Override
    public final String getErrorSubpackage() {
        return "HexStringToColorIntParse";
    }

    static {
        INSTANCE = new ParseOp();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ParseOp)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1414421410;
    }

    @Override
    public final String toString() {
        return "Parse";
    }
}
