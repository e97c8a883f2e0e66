/*
 * Binds recyclerView and parentLayout of StoreListMapSearchFragment by required lookup of id and
 * type in the source view, and nulls them on unbind. A missing id or wrong view type fails during
 * construction.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreListMapSearchFragment_ViewBinding implements Unbinder {
  private StoreListMapSearchFragment target;

  public StoreListMapSearchFragment_ViewBinding(StoreListMapSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second unbind return at once.
   */
  @Override
  public void unbind() {
    StoreListMapSearchFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
