package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;

import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

/**
 * BaseActivity whose toolbar visibility is set by mode (View.VISIBLE, View.GONE, ...).
 */
public class ToolbarActivity extends BaseActivity {

    public void setToolbarMode(int visibility) {
        setToolbarVisible(visibility == View.VISIBLE);
    }
}
