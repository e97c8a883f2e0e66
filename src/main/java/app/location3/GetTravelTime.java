/*
 * Error mapper exposed through a shared INSTANCE whose getErrorSubpackage always returns one fixed
 * string. Every GetTravelTime object equals every other and shares one constant hash, so an object
 * made through the implicit public constructor still matches INSTANCE.
 */
package app.location3;

import app.core.ErrorMapper;

public final class GetTravelTime extends ErrorMapper {

    public static final GetTravelTime INSTANCE = new GetTravelTime();

    @Override
    public final String getErrorSubpackage() {
        return "UserLocationServiceGetTravelTime";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetTravelTime)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The constant hash is consistent with the class-wide equality above.
        return 1211350537;
    }

    @Override
    public final String toString() {
        return "GetTravelTime";
    }
}
