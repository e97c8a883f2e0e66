/*
 * Binds GlobalMenuActivity's find-store button and toolbar container from a root view and routes
 * button taps through a debouncing listener to findStoreBtnClicked. unbind nulls both fields and
 * removes the listener, and it throws if the bindings were already cleared.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class GlobalMenuActivity_ViewBinding implements Unbinder {
  private GlobalMenuActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after nulling the
   * target's fields.
   */
  private View findStoreButtonView;

  public GlobalMenuActivity_ViewBinding(final GlobalMenuActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain view and then cast to Button, since it is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.findStoreButton, "field 'findStoreButton' and method 'findStoreBtnClicked'");
    target.findStoreButton = Utils.castView(view, R.id.findStoreButton, "field 'findStoreButton'", Button.class);
    findStoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findStoreBtnClicked();
      }
    });
    // Bound without a listener; the activity only toggles its visibility.
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GlobalMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findStoreButton = null;
    target.toolbarContainer = null;

    findStoreButtonView.setOnClickListener(null);
    findStoreButtonView = null;
  }
}
