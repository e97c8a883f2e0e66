/*
 * Adds the merge screen's done-button wiring on top of the base binding. After the parent
 * constructor binds the shared views, the same doneButton view is cast into this subclass's field.
 * It is then given a click listener that calls doneButtonPressed.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.mergecards;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.views.giftcards.managecards.ManageCardsActivity_ViewBinding;

public class SelectMergeCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  private SelectMergeCardActivity target;

  private View doneButtonView;

  public SelectMergeCardActivity_ViewBinding(final SelectMergeCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    // The parent constructor already set the base class's doneButton. This line fills the subclass
    // field that hides it.
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneButtonPressed();
      }
    });
  }
}
