/*
 * Entry for a service's clear-user-id call, exposed through ENTRY, which is built with a fixed
 * name and the number 2. Instances compare equal by type and share one constant hash; toString
 * gives ClearUserId.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftClearUserId extends DeepLinkMenuState {
    public static final SiftClearUserId ENTRY = new SiftClearUserId("SiftServiceClearUserId", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftClearUserId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -671237844;
    }

    @Override
    public final String toString() {
        return "ClearUserId";
    }

    public SiftClearUserId(String str, int i) {
        super(str, i);
    }

}
