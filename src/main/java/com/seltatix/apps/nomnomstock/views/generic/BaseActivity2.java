package com.seltatix.apps.nomnomstock.views.generic;

import android.os.Bundle;

/**
 * BaseActivity whose screens build their header and views in two steps after the layout is set.
 * Its screens host fragments (the checkout pages push the store screen and refresh on basket
 * changes through their activity), so it is a FragmentHostActivity.
 */
public class BaseActivity2 extends FragmentHostActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupHeader();
        setupViews();
    }

    protected void setupHeader() {
        setupToolbar();
    }

    protected void setupViews() {
    }

    protected void setHeaderTitle(String title) {
        setToolbarTitle(title);
    }
}
