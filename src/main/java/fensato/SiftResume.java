/*
 * Entry for a service's resume call, exposed through ENTRY, which is built with a fixed name and
 * the number 2. Instances compare equal by type and share one constant hash; toString gives
 * Resume.
 */
package fensato;

import app.deeplink.DeepLinkMenuState;

public final class SiftResume extends DeepLinkMenuState {
    public static final SiftResume ENTRY = new SiftResume("SiftServiceResume", 2);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SiftResume)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -28544428;
    }

    @Override
    public final String toString() {
        return "Resume";
    }

    public SiftResume(String str, int i) {
        super(str, i);
    }

}
