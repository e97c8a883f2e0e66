/*
 * Abstract app bar offset listener declaring EXPANDED, COLLAPSED and IDLE states; subclasses
 * implement onOffsetChanged.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
