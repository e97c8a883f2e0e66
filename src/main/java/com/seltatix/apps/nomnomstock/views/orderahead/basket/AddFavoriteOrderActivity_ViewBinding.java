/*
 * Connects AddFavoriteOrderActivity to its layout. The constructor looks up the name field and the
 * Done button by id, stores them in the activity's fields and routes Done clicks to onClick
 * through a DebouncingOnClickListener. unbind reverses this once, and a second call throws
 * IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.basket;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.nomnomstock.R;

public class AddFavoriteOrderActivity_ViewBinding implements Unbinder {
  private AddFavoriteOrderActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's doneBtn field has been
   * cleared.
   */
  private View doneBtnView;

  public AddFavoriteOrderActivity_ViewBinding(final AddFavoriteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", MaterialEditText.class);
    // A single lookup serves both the field and the click handler. It fails with this description
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddFavoriteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
