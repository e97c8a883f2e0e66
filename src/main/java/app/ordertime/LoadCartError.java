/*
 * Error entry for failing to load the cart, exposed through ENTRY, which is built with a fixed
 * name and the number 3. Instances compare equal by type and share one constant hash; toString
 * gives LoadCartError.
 */
package app.ordertime;

import app.deeplink.DeepLinkMenuState;

public final class LoadCartError extends DeepLinkMenuState {
    public static final LoadCartError ENTRY = new LoadCartError("CartOrderTimeLoadCartError", 3);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LoadCartError)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1013667430;
    }

    @Override
    public final String toString() {
        return "LoadCartError";
    }

    public LoadCartError(String str, int i) {
        super(str, i);
    }

}
