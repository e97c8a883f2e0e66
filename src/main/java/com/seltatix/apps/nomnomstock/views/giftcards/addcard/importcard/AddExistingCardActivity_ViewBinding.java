/*
 * Binds the two text fields and the add button of AddExistingCardActivity and sends debounced taps
 * on the button to the activity's onClick, which validates the input. unbind nulls the three
 * fields, detaches the listener and refuses to run a second time.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class AddExistingCardActivity_ViewBinding implements Unbinder {
  private AddExistingCardActivity target;

  private View addCardView;

  @UiThread
  public AddExistingCardActivity_ViewBinding(final AddExistingCardActivity target, View source) {
    this.target = target;

    View view;
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.securityCode, "field 'securityCode'", EditText.class);
    // One lookup serves both the addCard field and the click target; the raw view is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'onClick'");
    target.addCard = Utils.castView(view, R.id.addCard, "field 'addCard'", Button.class);
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExistingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.securityCode = null;
    target.addCard = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
