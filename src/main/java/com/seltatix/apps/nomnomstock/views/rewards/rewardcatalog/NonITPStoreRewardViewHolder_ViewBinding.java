/*
 * Connects the views of an inflated non-ITP reward card to the holder's five fields and sends taps
 * on the details text and the flip icon to additionalDetailsText. The constructor wires everything
 * at once and unbind undoes it, so the holder's views are null afterwards.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.nomnomstock.R;

public class NonITPStoreRewardViewHolder_ViewBinding implements Unbinder {
  private NonITPStoreRewardViewHolder target;

  private View additionalDetailsTextView;

  private View flipIconView;

  public NonITPStoreRewardViewHolder_ViewBinding(final NonITPStoreRewardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of another
    // type, so the layout must contain all five views.
    target.backRewardImage = Utils.findRequiredViewAsType(source, R.id.backRewardImage, "field 'backRewardImage'", NomNomImageView.class);
    target.backRewardName = Utils.findRequiredViewAsType(source, R.id.backRewardName, "field 'backRewardName'", NomNomTextView.class);
    target.rewardNumber = Utils.findRequiredViewAsType(source, R.id.rewardNumber, "field 'rewardNumber'", NomNomTextView.class);
    target.dealExpTime = Utils.findRequiredViewAsType(source, R.id.dealExpTime, "field 'dealExpTime'", NomNomTextView.class);
    target.lottieAnimation = Utils.findRequiredViewAsType(source, R.id.lottieAnimation, "field 'lottieAnimation'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.additionalDetailsText, "method 'additionalDetailsText'");
    additionalDetailsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.additionalDetailsText();
      }
    });
    // The flip icon gets its own listener but calls the same handler as the details text.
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
    NonITPStoreRewardViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRewardImage = null;
    target.backRewardName = null;
    target.rewardNumber = null;
    target.dealExpTime = null;
    target.lottieAnimation = null;

    // Removing the listeners stops the views from calling into the holder after it is unbound.
    additionalDetailsTextView.setOnClickListener(null);
    additionalDetailsTextView = null;
    flipIconView.setOnClickListener(null);
    flipIconView = null;
  }
}
