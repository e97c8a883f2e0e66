// View binding of layout fragment_reward_detail, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class RewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appliedInfoBox;

  @NonNull
  public final ImageView barCodeImage;

  @NonNull
  public final CardView barcodeCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final Button mobileOrderBtn;

  @NonNull
  public final LinearLayout orDivider;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsRequiredRemaining;

  @NonNull
  public final LinearLayout pointsRequiredRemainingLayout;

  @NonNull
  public final Button removeAppliedRewardBtn;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final Toolbar toolbar;

  public RewardDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appliedInfoBox, @NonNull ImageView barCodeImage, @NonNull CardView barcodeCard, @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView lockIcon, @NonNull Button mobileOrderBtn, @NonNull LinearLayout orDivider, @NonNull TextView points, @NonNull TextView pointsRequiredRemaining, @NonNull LinearLayout pointsRequiredRemainingLayout, @NonNull Button removeAppliedRewardBtn, @NonNull TextView rewardTitle, @NonNull ImageView starIcon, @NonNull TextView termsConditions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appliedInfoBox = appliedInfoBox;
    this.barCodeImage = barCodeImage;
    this.barcodeCard = barcodeCard;
    this.description = description;
    this.image = image;
    this.lockIcon = lockIcon;
    this.mobileOrderBtn = mobileOrderBtn;
    this.orDivider = orDivider;
    this.points = points;
    this.pointsRequiredRemaining = pointsRequiredRemaining;
    this.pointsRequiredRemainingLayout = pointsRequiredRemainingLayout;
    this.removeAppliedRewardBtn = removeAppliedRewardBtn;
    this.rewardTitle = rewardTitle;
    this.starIcon = starIcon;
    this.termsConditions = termsConditions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appliedInfoBox;
      LinearLayout appliedInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (appliedInfoBox == null) {
        break missingId;
      }

      id = R.id.barCodeImage;
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.barcodeCard;
      CardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.mobileOrderBtn;
      Button mobileOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderBtn == null) {
        break missingId;
      }

      id = R.id.orDivider;
      LinearLayout orDivider = ViewBindings.findChildViewById(rootView, id);
      if (orDivider == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsRequiredRemaining;
      TextView pointsRequiredRemaining = ViewBindings.findChildViewById(rootView, id);
      if (pointsRequiredRemaining == null) {
        break missingId;
      }

      id = R.id.pointsRequiredRemainingLayout;
      LinearLayout pointsRequiredRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsRequiredRemainingLayout == null) {
        break missingId;
      }

      id = R.id.removeAppliedRewardBtn;
      Button removeAppliedRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAppliedRewardBtn == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.termsConditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RewardDetailBinding((LinearLayout) rootView, appliedInfoBox, barCodeImage, barcodeCard, description, image, lockIcon, mobileOrderBtn, orDivider, points, pointsRequiredRemaining, pointsRequiredRemainingLayout, removeAppliedRewardBtn, rewardTitle, starIcon, termsConditions, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
