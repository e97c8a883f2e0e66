/*
 * Builds on the base picker binding. After the parent binds the recycler view, this binds the
 * background image and the done button and routes debounced button taps to the activity's onClick,
 * which starts the save. unbind clears this class's state first and then lets the parent clear the
 * recycler view.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.BaseSelectCardDesignActivity_ViewBinding;

public class ImportSelectCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
  private ImportSelectCardDesignActivity target;

  private View doneBtnView;

  @UiThread
  public ImportSelectCardDesignActivity_ViewBinding(final ImportSelectCardDesignActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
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
    ImportSelectCardDesignActivity target = this.target;
    // The null check makes a repeated unbind throw before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    // Calling the parent last releases the recycler view after this class's own fields.
    super.unbind();
  }
}
