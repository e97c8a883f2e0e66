/*
 * Binds the tier container in the rewards program screen by id, failing if the layout lacks it or
 * it is not a LinearLayout. Unbind clears that field and can run only once.
 */
package com.seltatix.apps.nomnomstock.views.rewards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.nomnomstock.R;

public class RewardsProgDescriptionActivity_ViewBinding implements Unbinder {
  private RewardsProgDescriptionActivity target;

  public RewardsProgDescriptionActivity_ViewBinding(RewardsProgDescriptionActivity target,
      View source) {
    this.target = target;

    target.tierDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.tierDescriptionContainer, "field 'tierDescriptionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardsProgDescriptionActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tierDescriptionContainer = null;
  }
}
