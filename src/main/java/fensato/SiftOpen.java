/*
 * Entry for a service's open call, exposed through ENTRY, which is built with a fixed name and the
 * number 2. Instances compare equal by type and share one constant hash; toString gives Open.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftOpen extends DeepLinkMenuState {
    public static final SiftOpen ENTRY = new SiftOpen("SiftServiceOpen", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftOpen)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 978660913;
    }

    @Override
    public final String toString() {
        return "Open";
    }

    public SiftOpen(String str, int i) {
        super(str, i);
    }

}
