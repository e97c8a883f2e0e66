/*
 * Ties the points information activity to its layout with ButterKnife. It fills the container
 * field and sends debounced close-button taps to closeButton, which calls onBackPressed. unbind
 * clears the field, removes the listener and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.points;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

/**
 * Binds infoContainer and the close button. The close button id comes from the
 * com.selnonex.dairyqueen.production R class, unlike the container's.
 */
public class PointsInfoActivity_ViewBinding implements Unbinder {
  private PointsInfoActivity target;

  /**
   * Kept so unbind can remove the listener set in the constructor.
   */
  private View viewCloseButton;

  public PointsInfoActivity_ViewBinding(PointsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.infoContainer = Utils.findRequiredViewAsType(source, R.id.infoContainer, "field 'infoContainer'", LinearLayout.class);
    // Throws, naming the quoted method, if the inflated layout has no view with this id.
    view = Utils.findRequiredView(source, com.selnonex.dairyqueen.production.R.id.closeButton, "method 'closeButton'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
  }

  @Override
  public void unbind() {
    View view;

    PointsInfoActivity target = this.target;
    // A second call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoContainer = null;

    view = viewCloseButton;
    viewCloseButton = null;
    view.setOnClickListener(null);

  }
}
