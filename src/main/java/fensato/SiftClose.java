/*
 * Entry for a service's close call, exposed through ENTRY, which is built with a fixed name and
 * the number 2. Instances compare equal by type and share one constant hash; toString gives Close.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftClose extends DeepLinkMenuState {
    public static final SiftClose ENTRY = new SiftClose("SiftServiceClose", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftClose)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 262525681;
    }

    @Override
    public final String toString() {
        return "Close";
    }

    public SiftClose(String str, int i) {
        super(str, i);
    }

}
