/*
 * Binds the shared recycler view of the design picker base class and clears it again on unbind;
 * subclass bindings call this constructor first and this unbind last, after clearing their own
 * fields.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class BaseSelectCardDesignActivity_ViewBinding implements Unbinder {
  private BaseSelectCardDesignActivity target;

  @UiThread
  public BaseSelectCardDesignActivity_ViewBinding(BaseSelectCardDesignActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chooseRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectCardDesignActivity target = this.target;
    // Holding target in a local before nulling the field lets a second unbind be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
