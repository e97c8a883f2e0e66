/*
 * Entry for a service's pause call, exposed through ENTRY, which is built with a fixed name and
 * the number 2. Instances compare equal by type and share one constant hash; toString gives Pause.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftPause extends DeepLinkMenuState {
    public static final SiftPause ENTRY = new SiftPause("SiftServicePause", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftPause)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 274209519;
    }

    @Override
    public final String toString() {
        return "Pause";
    }

    public SiftPause(String str, int i) {
        super(str, i);
    }

}
