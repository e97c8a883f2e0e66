/*
 * Butter Knife binding for ParticipatingLocationsActivity: the constructor assigns the three
 * container views and wires cancelButton to onCancelClicked. unbind clears those fields and
 * detaches the click listener. unbind works once; a second call throws IllegalStateException.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class ParticipatingLocationsActivity_ViewBinding implements Unbinder {
  private ParticipatingLocationsActivity target;

  /**
   * Kept only so unbind can remove the listener; the fields on target do not include the button.
   */
  private View cancelButtonView;

  public ParticipatingLocationsActivity_ViewBinding(final ParticipatingLocationsActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.locationsContainer = Utils.findRequiredView(source, R.id.locationsContainer, "field 'locationsContainer'");
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onCancelClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on cancel
    // triggers a single back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipatingLocationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.fragmentContainer = null;
    target.locationsContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity it calls.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
