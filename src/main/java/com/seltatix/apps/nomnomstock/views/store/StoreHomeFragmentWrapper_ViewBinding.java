/*
 * Binds the wrapper's required toolbar from the source view into its field and clears that field
 * on unbind. A second unbind returns early because the stored target is nulled first.
 */
package com.seltatix.apps.nomnomstock.views.store;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreHomeFragmentWrapper_ViewBinding implements Unbinder {
    private StoreHomeFragmentWrapper target;

    public StoreHomeFragmentWrapper_ViewBinding(StoreHomeFragmentWrapper target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when R.id.toolbar is absent or is not a
        // Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        StoreHomeFragmentWrapper target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.toolbar = null;
    }
}
