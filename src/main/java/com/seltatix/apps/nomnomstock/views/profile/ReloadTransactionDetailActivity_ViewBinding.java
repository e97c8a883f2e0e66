/*
 * Binds the reload transaction screen's amount and card name text views with ButterKnife. unbind
 * clears them again and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ReloadTransactionDetailActivity_ViewBinding implements Unbinder {
  private ReloadTransactionDetailActivity target;

  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target,
      View source) {
    this.target = target;

    // A missing view, or one of another class, throws here, naming the field in the message.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReloadTransactionDetailActivity target = this.target;
    // A second unbind fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.cardName = null;
  }
}
