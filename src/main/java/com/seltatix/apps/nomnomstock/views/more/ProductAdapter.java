package com.seltatix.apps.nomnomstock.views.more;

import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * Base of the screens that host a store or menu fragment under a toolbar.
 */
public class ProductAdapter extends BaseActivity {

    public boolean shouldShowToolbar() {
        return showsToolbar();
    }

    @Override
    protected boolean showsToolbar() {
        return true;
    }
}
