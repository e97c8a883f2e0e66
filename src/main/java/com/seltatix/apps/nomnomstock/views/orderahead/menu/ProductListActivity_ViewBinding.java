/*
 * Connects ProductListActivity to its layout by finding the find-store button, the toolbar
 * container and the product recycler view by id and assigning them to the activity's fields; each
 * lookup requires a view of the expected type. unbind nulls those fields and the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.findStoreButton = Utils.findRequiredViewAsType(source, R.id.findStoreButton, "field 'findStoreButton'", Button.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findStoreButton = null;
    target.toolbarContainer = null;
    target.recyclerView = null;
  }
}
