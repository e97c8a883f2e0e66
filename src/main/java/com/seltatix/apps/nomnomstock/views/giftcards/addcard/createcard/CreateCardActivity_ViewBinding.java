/*
 * Extends the base picker binding. The parent constructor binds the recycler view, then this one
 * binds the background image and the done button and routes debounced taps on the button to the
 * activity's no-argument onClick. unbind clears this class's fields and listener before handing
 * over to the parent unbind.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.createcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity_ViewBinding;

public class CreateCardActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private CreateCardActivity target;

  private View doneBtnView;

  @UiThread
  public CreateCardActivity_ViewBinding(final CreateCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // The done button is both a field and a click target, so one lookup is cast to Button and also
    // kept for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    super.unbind();
  }
}
