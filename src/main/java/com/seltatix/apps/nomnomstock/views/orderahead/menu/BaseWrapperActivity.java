package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * Base of screens that wrap one fragment: back first pops the wrapped fragment's stack unless
 * the screen handles it itself.
 */
public class BaseWrapperActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        if (isBackNavigationHandled()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        finish();
    }

    protected boolean isBackNavigationHandled() {
        return false;
    }
}
