/*
 * Toolbar controls for screens built on BaseActivity: show or hide the toolbar, and switch its
 * background between transparent and the primary colour.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * BaseActivity whose toolbar can be hidden or drawn transparent over the content.
 */
public class NavigationBaseActivity extends BaseActivity {

    public void setToolbarVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        } else {
            // Without a toolbar view, only VISIBLE shows it; INVISIBLE and GONE both hide it.
            setToolbarVisible(visibility == android.view.View.VISIBLE);
        }
    }

    public void setToolbarTransparent(boolean transparent) {
        if (toolbar != null) {
            // Turning transparency off restores the primary colour, not an earlier background.
            // Without a toolbar the call does nothing.
            toolbar.setBackgroundColor(transparent ? Color.TRANSPARENT
                    : ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }
}
