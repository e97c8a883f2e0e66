package com.seltatix.apps.nomnomstock.views.store.storesearch;

import com.seltatix.apps.nomnomstock.views.store.StoreSelectionBaseFragment;

/**
 * Base of the store search screens (search field, list and map of results).
 */
public abstract class BaseStoreSearchFragment extends StoreSelectionBaseFragment {
}
