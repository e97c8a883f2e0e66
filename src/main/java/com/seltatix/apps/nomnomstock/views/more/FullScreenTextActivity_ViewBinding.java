/*
 * Binds FullScreenTextActivity's single text view from a root view and nulls it again on unbind; a
 * second unbind throws.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class FullScreenTextActivity_ViewBinding implements Unbinder {
  private FullScreenTextActivity target;

  public FullScreenTextActivity_ViewBinding(FullScreenTextActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the textView id or that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
