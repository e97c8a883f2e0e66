/*
 * Holds BRAZE_ADD_ALIAS, a DeepLinkMenuState named "BrazeAddAlias" with index 28. Equality is by
 * type alone, so any two instances are equal and share one fixed hash; toString gives "AddAlias".
 */
package app.analytics3;

import app.deeplink.DeepLinkMenuState;

public final class BrazeAddAliasEvent extends DeepLinkMenuState {

    public static final BrazeAddAliasEvent BRAZE_ADD_ALIAS = new BrazeAddAliasEvent("BrazeAddAlias", 28);

    public BrazeAddAliasEvent(String name, int index) {
        super(name, index);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof BrazeAddAliasEvent))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return 1321297858;
    }

    @Override
    public String toString() {
        return "AddAlias";
    }
}
