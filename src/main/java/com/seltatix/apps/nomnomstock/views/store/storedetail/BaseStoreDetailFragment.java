package com.seltatix.apps.nomnomstock.views.store.storedetail;

import android.view.View;

import com.seltatix.apps.nomnomstock.views.store.StoreSelectionBaseFragment;

/**
 * Base of the store detail screen: the bottom bar with the order button and the favorite
 * toggle are shown when the screen says so.
 */
public abstract class BaseStoreDetailFragment extends StoreSelectionBaseFragment {

    public View getBottomView() {
        return null;
    }

    protected boolean showsBottomBar() {
        return getBottomView() != null;
    }

    public boolean showsFavoriteButton() {
        return true;
    }

    protected boolean supportsBackNavigation() {
        return true;
    }

    @Override
    protected boolean hasBackNavigation() {
        return supportsBackNavigation();
    }
}
