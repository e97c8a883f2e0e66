/*
 * Connects the views of an inflated ITP reward card to the holder's fields and sends taps on the
 * details text and the flip icon to the holder's additionalDetailsText. The constructor does all
 * of the wiring at once, and unbind clears the fields and listeners and may run only once.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class ITPStoreRewardViewHolder_ViewBinding implements Unbinder {
  private ITPStoreRewardViewHolder target;

  private View additionalDetailsTextView;

  private View flipIconView;

  public ITPStoreRewardViewHolder_ViewBinding(final ITPStoreRewardViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type, so the layout must contain all three views.
    target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
    target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'additionalDetailsText'");
    additionalDetailsTextView = view;
    // The debouncing listener drops taps that come too quickly after one another, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.additionalDetailsText();
      }
    });
    view = Utils.findRequiredView(source, R.id.flipIcon, "method 'additionalDetailsText'");
    flipIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.additionalDetailsText();
      }
    });
  }

  @Override
  public void unbind() {
    ITPStoreRewardViewHolder target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRewardImage = null;
    target.backRewardName = null;
    target.qrCode = null;

    // Removing the listeners stops the views from calling into the holder after it is unbound.
    additionalDetailsTextView.setOnClickListener(null);
    additionalDetailsTextView = null;
    flipIconView.setOnClickListener(null);
    flipIconView = null;
  }
}
