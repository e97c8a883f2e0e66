/*
 * Entry for a service's initialize call, exposed through ENTRY, which is built with a fixed name
 * and the number 2. Instances compare equal by type and share one constant hash; toString gives
 * Initialize.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftInitialize extends DeepLinkMenuState {
    public static final SiftInitialize ENTRY = new SiftInitialize("SiftServiceInitialize", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftInitialize)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1733621193;
    }

    @Override
    public final String toString() {
        return "Initialize";
    }

    public SiftInitialize(String str, int i) {
        super(str, i);
    }

}
