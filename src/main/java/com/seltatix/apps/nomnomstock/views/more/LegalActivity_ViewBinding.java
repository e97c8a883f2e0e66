/*
 * Wires LegalActivity's three legal-link layouts to its shared onClick handler and detaches them
 * again on unbind. No fields are assigned in the activity; the views are held here only so their
 * listeners can be removed.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class LegalActivity_ViewBinding implements Unbinder {
  private LegalActivity target;

  /**
   * One field per listener-bearing layout; each is nulled in unbind after its listener is removed.
   */
  private View termsView;

  private View privacyPolicyView;

  private View accessibilityView;

  public LegalActivity_ViewBinding(final LegalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'onClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through so onClick can tell the three layouts apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLayout, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accessibilityLayout, "method 'onClick'");
    accessibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LegalActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops the layouts from calling into the activity after unbind.
    termsView.setOnClickListener(null);
    termsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    accessibilityView.setOnClickListener(null);
    accessibilityView = null;
  }
}
