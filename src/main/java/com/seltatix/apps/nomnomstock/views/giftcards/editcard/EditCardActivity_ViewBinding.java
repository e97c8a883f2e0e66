/*
 * Binds EditCardActivity's fields to its layout. The base binding handles the inherited views
 * first, then this class sets background and doneBtn and sends done-button clicks to onClick.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity_ViewBinding;

public class EditCardActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private EditCardActivity target;

  private View doneBtnView;

  public EditCardActivity_ViewBinding(final EditCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // findRequiredView throws if doneBtn is missing from the layout, and the quoted text names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, so a double
    // tap does not start two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
}
