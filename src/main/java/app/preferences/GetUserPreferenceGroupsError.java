/*
 * DeepLinkMenuState built with the name "GetUserPreferenceGroupsError" and code 19, exposed as a
 * shared INSTANCE. equals treats every instance as equal whatever name and code it holds, hashCode
 * is a matching constant, and toString returns the name without the Error suffix.
 */
package app.preferences;

import app.deeplink.DeepLinkMenuState;

public final class GetUserPreferenceGroupsError extends DeepLinkMenuState {

    public static final GetUserPreferenceGroupsError INSTANCE = new GetUserPreferenceGroupsError("GetUserPreferenceGroupsError", 19);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GetUserPreferenceGroupsError)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1384266468;
    }

    @Override
    public final String toString() {
        return "GetUserPreferenceGroups";
    }

    /**
     * Public, so other instances can be made, and they still equal INSTANCE.
     */
    public GetUserPreferenceGroupsError(String errorName, int code) {
        super(errorName, code);
    }
}
