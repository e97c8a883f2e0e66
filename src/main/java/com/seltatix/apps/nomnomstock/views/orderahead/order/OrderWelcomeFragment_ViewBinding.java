/*
 * Binds OrderWelcomeFragment's background image, location and store buttons, and progress bar by
 * id. It attaches debounced click listeners that call startLocationClicked and startStoreClicked.
 * The two button views are kept in locationView and storeView so unbind can remove their listeners
 * after clearing the target's fields. Calling unbind on an already cleared binding throws.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class OrderWelcomeFragment_ViewBinding implements Unbinder {
  private OrderWelcomeFragment target;

  private View locationView;
  private View storeView;

  public OrderWelcomeFragment_ViewBinding(final OrderWelcomeFragment target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    View locationButtonView;
    // findRequiredView then castView keeps the untyped View for listener cleanup while giving the
    // field its Button type; both fail when the view is missing or of another type.
    locationButtonView = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'startLocationClicked'");
    target.locationButton = Utils.castView(locationButtonView, R.id.locationButton, "field 'locationButton'", Button.class);
    locationView = locationButtonView;
    // DebouncingOnClickListener lets rapid repeated taps through only once, so a double tap does
    // not start two location requests.
    locationButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.startLocationClicked();
      }
    });
    View storeButtonView;
    storeButtonView = Utils.findRequiredView(source, R.id.storeButton, "field 'storeButton' and method 'startStoreClicked'");
    target.storeButton = Utils.castView(storeButtonView, R.id.storeButton, "field 'storeButton'", Button.class);
    storeView = storeButtonView;
    storeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.startStoreClicked();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.locationButton = null;
    target.storeButton = null;
    target.spinner = null;

    // Removing the listeners drops the buttons' references to the anonymous listeners, which
    // capture the fragment.
    locationView.setOnClickListener(null);
    locationView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
