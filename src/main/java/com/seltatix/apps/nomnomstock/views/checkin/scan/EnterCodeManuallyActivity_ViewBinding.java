/*
 * Connects the Done button in EnterCodeManuallyActivity's layout to its onViewClicked handler, and
 * removes that connection on unbind; the button is kept in a field so unbind can detach its
 * listener.
 */
package com.seltatix.apps.nomnomstock.views.checkin.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class EnterCodeManuallyActivity_ViewBinding implements Unbinder {
  private EnterCodeManuallyActivity target;

  private View doneBtnView;

  public EnterCodeManuallyActivity_ViewBinding(final EnterCodeManuallyActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted text if the layout has no doneBtn.
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

    @Override
    public void unbind() {
        EnterCodeManuallyActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
