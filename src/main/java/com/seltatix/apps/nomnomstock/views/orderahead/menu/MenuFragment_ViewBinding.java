/*
 * Binds MenuFragment's two @BindView fields to views in its inflated layout and clears them again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class MenuFragment_ViewBinding implements Unbinder {

  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type; the quoted field
    // name is used in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.storeMapParent = Utils.findRequiredViewAsType(source, R.id.storeMapParent, "field 'storeMapParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.storeMapParent = null;
  }
}
