/*
 * Entry for a service's collect call, exposed through ENTRY, which is built with a fixed name and
 * the number 2. Instances compare equal by type and share one constant hash; toString gives
 * Collect.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftCollect extends DeepLinkMenuState {
    public static final SiftCollect ENTRY = new SiftCollect("SiftServiceCollect", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftCollect)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1032979485;
    }

    @Override
    public final String toString() {
        return "Collect";
    }

    public SiftCollect(String str, int i) {
        super(str, i);
    }

}
