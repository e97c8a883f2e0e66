/*
 * Fills ConfirmationDialog's three view fields from views found under a source view, and sends
 * taps on the okay button to okayBtnClick. The constructor can only run once the layout exists,
 * because every lookup is required. unbind clears the fields and the listener, so the view tree no
 * longer refers to the dialog.
 */
package com.seltatix.apps.nomnomstock.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  private View okayButtonView;

  public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. If the id is missing, the error
    // message names both through this description string.
    view = Utils.findRequiredView(source, R.id.okayButton, "field 'okayButton' and method 'okayBtnClick'");
    target.okayButton = Utils.castView(view, R.id.okayButton, "field 'okayButton'", Button.class);
    okayButtonView = view;
    // The debouncing listener ignores taps that follow the first one before clicks are re-enabled,
    // so a rapid double tap calls okayBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okayBtnClick();
      }
    });
    target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmationText, "field 'confirmationText'", NomNomTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the fields are cleared, so a second unbind
    // returns at the null check.
    ConfirmationDialog target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.okayButton = null;
    target.confirmationText = null;
    target.logo = null;

    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
