/*
 * Connects MenuRichMessageProductFragment to its layout by finding the required image view by id
 * and assigning it to the fragment's field. unbind clears that field and the target, and a second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class MenuRichMessageProductFragment_ViewBinding implements Unbinder {
  private MenuRichMessageProductFragment target;

  public MenuRichMessageProductFragment_ViewBinding(MenuRichMessageProductFragment target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuRichMessageProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
