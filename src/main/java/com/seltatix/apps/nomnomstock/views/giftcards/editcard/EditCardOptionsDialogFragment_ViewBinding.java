/*
 * Wires the six option buttons of the edit-card sheet to EditCardOptionsDialogFragment.onClick and
 * keeps a reference to each so unbind can detach it. All six buttons go to the same method, which
 * tells them apart by view id.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.editcard;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class EditCardOptionsDialogFragment_ViewBinding implements Unbinder {
  private EditCardOptionsDialogFragment target;

  private View editCardView;
  private View deleteCardView;
  private View cancelView;
  private View setAsPreferredView;
  private View transferCardView;
  private View mergeCardView;

  public EditCardOptionsDialogFragment_ViewBinding(final EditCardOptionsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. Each listener passes the tapped
    // view so that onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.editCard, "method 'onClick'");
    editCardView = view;
    // Debouncing drops clicks that arrive before the next frame, so a double tap does not run an
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteCard, "method 'onClick'");
    deleteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAsPreferred, "method 'onClick'");
    setAsPreferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transferCard, "method 'onClick'");
    transferCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mergeCard, "method 'onClick'");
    mergeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing each listener drops that listener's reference to the fragment, and nulling the
    // field releases the view.
    editCardView.setOnClickListener(null);
    editCardView = null;
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    setAsPreferredView.setOnClickListener(null);
    setAsPreferredView = null;
    transferCardView.setOnClickListener(null);
    transferCardView = null;
    mergeCardView.setOnClickListener(null);
    mergeCardView = null;
  }
}
