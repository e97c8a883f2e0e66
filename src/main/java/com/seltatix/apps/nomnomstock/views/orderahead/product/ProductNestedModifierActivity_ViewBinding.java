/*
 * Connects a ProductNestedModifierActivity to its layout. The constructor stores the add/update
 * button and the ProductModifiersLayout in the activity's fields, and it sends the button's
 * clicks, debounced, to addOrUpdateProductButtonPressed. The button view is also kept here so that
 * unbind can remove that listener after clearing both fields. unbind works once and throws
 * IllegalStateException if it is repeated.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ProductNestedModifierActivity_ViewBinding implements Unbinder {
    private ProductNestedModifierActivity target;

    private View addOrUpdateProductButtonView;

    public ProductNestedModifierActivity_ViewBinding(final ProductNestedModifierActivity target, View source) {
        this.target = target;

        // The same view serves as both the field and the click source, and castView fails if it is
        // not a Button.
        View view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
        target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
        addOrUpdateProductButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addOrUpdateProductButtonPressed();
            }
        });
        // The activity binds in onCreate before it starts loadModifierData, so this field is
        // already set when setupModifierLayout runs after the load.
        target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
    }

    @Override
    public void unbind() {
        ProductNestedModifierActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addOrUpdateProductButton = null;
        target.productModifiersLayout = null;

        addOrUpdateProductButtonView.setOnClickListener(null);
        addOrUpdateProductButtonView = null;
    }
}
