/*
 * Error entry for failing to get available order times, exposed through ENTRY, which is built with
 * a fixed name and the number 3. Any two instances compare equal and share one constant hash, so
 * equals and hashCode stay consistent. toString gives FailedToGetAvailableOrderTimes.
 */
package app.ordertime;

import app.deeplink.DeepLinkMenuState;

public final class GetAvailableOrderTimesError extends DeepLinkMenuState {
    public static final GetAvailableOrderTimesError ENTRY = new GetAvailableOrderTimesError("CartOrderTimeGetAvailableOrderTimesError", 3);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GetAvailableOrderTimesError)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -845840033;
    }

    @Override
    public final String toString() {
        return "FailedToGetAvailableOrderTimes";
    }

    public GetAvailableOrderTimesError(String str, int i) {
        super(str, i);
    }
}
