package com.seltatix.apps.nomnomstock.views.store.storesearch;

import com.seltatix.apps.nomnomstock.views.store.StoreSelectionBaseFragment;

/**
 * Base of the map store search: the map's markers stand for the stores found.
 */
public abstract class BaseMapFragment extends StoreSelectionBaseFragment {
}
