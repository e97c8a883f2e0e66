/*
 * Wires HelpAndFeedbackActivity to its inflated layout. The constructor looks up the build number
 * label and the three option rows in the source view and stores the label into the activity's
 * field. It gives each row a debouncing click listener that forwards the clicked view to the
 * activity's onClick, where the view id picks the action. The row views are kept here so unbind
 * can detach their listeners later, and unbind clears the target first so the binding can be
 * released only once.
 */
package com.seltatix.apps.nomnomstock.views.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View tourAppView;

  private View contactUsView;

  private View faqsView;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming field 'buildNumber' if the layout has no such view or it is
    // not a TextView.
    target.buildNumber = Utils.findRequiredViewAsType(source, R.id.buildNumber, "field 'buildNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tourApp, "method 'onClick'");
    tourAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactUs, "method 'onClick'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.faqs, "method 'onClick'");
    faqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildNumber = null;

    tourAppView.setOnClickListener(null);
    tourAppView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    faqsView.setOnClickListener(null);
    faqsView = null;
  }
}
