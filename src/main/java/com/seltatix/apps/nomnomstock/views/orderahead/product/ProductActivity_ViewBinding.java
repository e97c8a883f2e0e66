/*
 * Connects a ProductActivity to its layout. The constructor finds each required view under source
 * and stores a typed reference in the matching activity field. It also gives the add/update and
 * find-store buttons debouncing click listeners that call back into the activity. Those two
 * clickable views are kept in this object so that unbind can detach their listeners after it nulls
 * every field it set on the activity. The activity's fields are usable only after construction,
 * and unbind may run only once because the first call clears target.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    private View addOrUpdateProductButtonView;
    private View findStoreButtonView;

    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        // One lookup serves both the button field and its click handler, and castView fails with
        // the given description if the view is not a Button.
        View view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
        target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
        addOrUpdateProductButtonView = view;
        // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a
        // quick double tap calls addOrUpdateProductButtonPressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addOrUpdateProductButtonPressed();
            }
        });
        // findRequiredViewAsType does the lookup and the type check together, so the view at this
        // id must be a ProductModifiersLayout or binding fails.
        target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
        target.disclaimerRecycler = Utils.findRequiredViewAsType(source, R.id.disclaimerRecycler, "field 'disclaimerRecycler'", RecyclerView.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", RelativeLayout.class);
        target.nomnom_logo = Utils.findRequiredViewAsType(source, R.id.nomnom_logo, "field 'nomnom_logo'", ImageView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.findStoreButton, "field 'findStoreButton' and method 'findStoreBtnClicked'");
        target.findStoreButton = Utils.castView(view, R.id.findStoreButton, "field 'findStoreButton'", Button.class);
        findStoreButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findStoreBtnClicked();
            }
        });
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", RelativeLayout.class);
        target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menuContainer, "field 'menuContainer'", RelativeLayout.class);
        target.badgeView = Utils.findRequiredViewAsType(source, R.id.badgeView, "field 'badgeView'", TextView.class);
        // basketIcon and deleteIcon are bound as plain View with no type check, so any view type
        // at these ids is accepted.
        target.basketIcon = Utils.findRequiredView(source, R.id.basketIcon, "field 'basketIcon'");
        target.deleteIcon = Utils.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon'");
    }

    @Override
    public void unbind() {
        // Clearing target first marks this binder as spent, and the local copy is still needed to
        // null the activity's fields below.
        ProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addOrUpdateProductButton = null;
        target.productModifiersLayout = null;
        target.disclaimerRecycler = null;
        target.toolbarContainer = null;
        target.nomnom_logo = null;
        target.nestedScrollView = null;
        target.findStoreButton = null;
        target.buttonLayout = null;
        target.menuContainer = null;
        target.badgeView = null;
        target.basketIcon = null;
        target.deleteIcon = null;

        // Listeners come off before the views are dropped, so the buttons stop calling into an
        // activity whose fields are already null.
        addOrUpdateProductButtonView.setOnClickListener(null);
        addOrUpdateProductButtonView = null;
        findStoreButtonView.setOnClickListener(null);
        findStoreButtonView = null;
    }
}
