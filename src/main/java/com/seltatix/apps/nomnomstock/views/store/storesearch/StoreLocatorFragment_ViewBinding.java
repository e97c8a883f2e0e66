/*
 * Binds the four views of StoreLocatorFragment, the search view, near-text label, progress bar and
 * parent layout, by required lookup of id and type in the source view, and nulls them on unbind. A
 * missing id or wrong view type fails during construction, before the fragment configures its
 * search view.
 */
package com.seltatix.apps.nomnomstock.views.store.storesearch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreLocatorFragment_ViewBinding implements Unbinder {
  private StoreLocatorFragment target;

  public StoreLocatorFragment_ViewBinding(StoreLocatorFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.customSearchView, "field 'searchView'", CustomMaterialSearch.class);
    target.searchNearText = Utils.findRequiredViewAsType(source, R.id.searchNearText, "field 'searchNearText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a repeated unbind return at once; afterwards the fragment's bound
   * fields are null, so code reaching them later sees null.
   */
  @Override
  public void unbind() {
    StoreLocatorFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.searchView = null;
    target.searchNearText = null;
    target.progressBar = null;
    target.parent = null;
  }
}
