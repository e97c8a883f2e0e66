package com.seltatix.apps.nomnomstock.views.store.storesearch;

import com.seltatix.apps.nomnomstock.views.store.StoreSelectionBaseFragment;

/**
 * Base of the map store search: the map's markers stand for the stores found.
 */
public abstract class BaseMapFragment extends StoreSelectionBaseFragment {

    /** True while the map is the page the member sees: added, shown and hinted visible. */
    protected boolean isVisibleToUser() {
        return isAdded() && isVisible() && getUserVisibleHint();
    }
}
