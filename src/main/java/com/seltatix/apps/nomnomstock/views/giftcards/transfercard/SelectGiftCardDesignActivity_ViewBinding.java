/*
 * Adds the done button to the binding of the base design screen. The base constructor binds the
 * shared views first, then this one binds doneBtn and sends its clicks to onClick. unbind clears
 * this level's target, field and listener before handing over to the base unbind.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

import android.view.View;
import android.widget.Button;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectGiftCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  /**
   * Kept separately from the base binding's reference, so this level can tell on its own whether
   * it was already unbound.
   */
  private SelectGiftCardDesignActivity target;

  private View doneBtnView;

  public SelectGiftCardDesignActivity_ViewBinding(final SelectGiftCardDesignActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGiftCardDesignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    // The base bindings are released last, after this level's field and listener.
    super.unbind();
  }
}
