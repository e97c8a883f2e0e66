/*
 * Binds callButton and parent into a StoreMapFragment and sends clicks on both buttons to its
 * onClick with the clicked view, so that method can tell them apart by id. unbind clears the
 * fields and listeners and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.store.storedetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class StoreMapFragment_ViewBinding implements Unbinder {
  private StoreMapFragment target;

  /**
   * This field and directionButtonView are kept only so that unbind can detach their listeners.
   */
  private View callButtonView;

  private View directionButtonView;

  public StoreMapFragment_ViewBinding(final StoreMapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.callButton, "field 'callButton' and method 'onClick'");
    target.callButton = Utils.castView(view, R.id.callButton, "field 'callButton'", ImageButton.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // directionButton has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.directionButton, "method 'onClick'");
    directionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMapFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;
    target.parent = null;

    callButtonView.setOnClickListener(null);
    callButtonView = null;
    directionButtonView.setOnClickListener(null);
    directionButtonView = null;
  }
}
