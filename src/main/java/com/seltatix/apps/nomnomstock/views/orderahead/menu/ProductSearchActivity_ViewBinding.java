/*
 * Connects ProductSearchActivity to its layout by assigning the required search view, found by id,
 * to the activity's field. unbind clears the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.store.storesearch.CustomMaterialSearch;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomMaterialSearch.class);
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
