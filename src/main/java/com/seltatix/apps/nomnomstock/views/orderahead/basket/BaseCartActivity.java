package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * Base of the basket screen: opens a fragment over the basket (store change) and tells the
 * screen when the basket's store changed.
 */
public class BaseCartActivity extends BaseActivity {
    /** A view whose context carries the screen's theme (used to restyle the menu). */
    protected View themeHolder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        themeHolder = getWindow().getDecorView();
    }

    protected void setupViews() {
        if (usesCustomToolbar()) {
            setToolbarVisible(false);
        }
    }

    protected View getRootView() {
        return findViewById(android.R.id.content);
    }

    protected boolean usesCustomToolbar() {
        return false;
    }

    /** The ordering time shown in the header; none by default. */
    protected String getTimeText() {
        return null;
    }

    /** Shows a fragment over the basket, back-stacked under the tag. */
    protected void openFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    protected void onStoreChanged() {
        setupViews();
    }
}
