/*
 * Holds BRAZE_CHANGE_USER, a DeepLinkMenuState named "BrazeChangeUser" with index 28. Equality is
 * by type alone, so any two instances are equal and share one fixed hash; toString gives
 * "ChangeUser".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class BrazeChangeUserEvent extends DeepLinkMenuState {

    public static final BrazeChangeUserEvent BRAZE_CHANGE_USER = new BrazeChangeUserEvent("BrazeChangeUser", 28);

    public BrazeChangeUserEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof BrazeChangeUserEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -373686162;
    }

    @Override
    public String toString() {
        return "ChangeUser";
    }
}
