package com.seltatix.apps.nomnomstock.views.generic;

import android.os.Bundle;

/**
 * BaseActivity whose screens build their header and views in two steps after the layout is set.
 */
public class BaseActivity2 extends BaseActivity {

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
