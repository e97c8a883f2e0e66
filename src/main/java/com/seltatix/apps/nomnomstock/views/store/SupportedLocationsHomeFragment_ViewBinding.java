/*
 * Binds tabLayoutContainer on top of the parent binding. With no unbind override, the parent's
 * unbind clears the inherited fields and the continue listener but leaves tabLayoutContainer set.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class SupportedLocationsHomeFragment_ViewBinding extends StoreHomeFragment_ViewBinding {
    private SupportedLocationsHomeFragment target;

    public SupportedLocationsHomeFragment_ViewBinding(SupportedLocationsHomeFragment target, View source) {
        // The parent binding runs first and throws if any inherited required view is missing,
        // before this container is looked up.
        super(target, source);
        this.target = target;

        target.tabLayoutContainer = Utils.findRequiredViewAsType(source, R.id.tabLayoutContainer, "field 'tabLayoutContainer'", RelativeLayout.class);
    }
}
