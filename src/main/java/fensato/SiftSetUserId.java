/*
 * Entry for a service's set-user-id call, exposed through ENTRY, which is built with a fixed name
 * and the number 2. Instances compare equal by type and share one constant hash; toString gives
 * SetUserId.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftSetUserId extends DeepLinkMenuState {
    public static final SiftSetUserId ENTRY = new SiftSetUserId("SiftServiceSetUserId", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftSetUserId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1793960511;
    }

    @Override
    public final String toString() {
        return "SetUserId";
    }

    public SiftSetUserId(String str, int i) {
        super(str, i);
    }

}
