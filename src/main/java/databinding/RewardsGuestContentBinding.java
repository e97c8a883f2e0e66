// View binding of layout view_rewards_guest_content, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class RewardsGuestContentBinding {
  @NonNull
  public final TextView bulletHeader;

  @NonNull
  public final TextView bulletOne;

  @NonNull
  public final TextView bulletThree;

  @NonNull
  public final TextView bulletTwo;

  @NonNull
  public final ImageView dqRewardsLogo;

  @NonNull
  public final Button findLocationBtn;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final Button orderNowBtn;

  @NonNull
  public final Button viewRewardsBtn;

  public RewardsGuestContentBinding(@NonNull TextView bulletHeader, @NonNull TextView bulletOne, @NonNull TextView bulletThree, @NonNull TextView bulletTwo, @NonNull ImageView dqRewardsLogo, @NonNull Button findLocationBtn, @NonNull ImageView iconOne, @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull View lastDivider, @NonNull Button orderNowBtn, @NonNull Button viewRewardsBtn) {
    this.bulletHeader = bulletHeader;
    this.bulletOne = bulletOne;
    this.bulletThree = bulletThree;
    this.bulletTwo = bulletTwo;
    this.dqRewardsLogo = dqRewardsLogo;
    this.findLocationBtn = findLocationBtn;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.lastDivider = lastDivider;
    this.orderNowBtn = orderNowBtn;
    this.viewRewardsBtn = viewRewardsBtn;
  }

  @NonNull
  public static RewardsGuestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsGuestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rewards_guest_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsGuestContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bulletHeader;
      TextView bulletHeader = ViewBindings.findChildViewById(rootView, id);
      if (bulletHeader == null) {
        break missingId;
      }

      id = R.id.bulletOne;
      TextView bulletOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletOne == null) {
        break missingId;
      }

      id = R.id.bulletThree;
      TextView bulletThree = ViewBindings.findChildViewById(rootView, id);
      if (bulletThree == null) {
        break missingId;
      }

      id = R.id.bulletTwo;
      TextView bulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletTwo == null) {
        break missingId;
      }

      id = R.id.dqRewardsLogo;
      ImageView dqRewardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (dqRewardsLogo == null) {
        break missingId;
      }

      id = R.id.findLocationBtn;
      Button findLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (findLocationBtn == null) {
        break missingId;
      }

      id = R.id.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.lastDivider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.orderNowBtn;
      Button orderNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderNowBtn == null) {
        break missingId;
      }

      id = R.id.viewRewardsBtn;
      Button viewRewardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardsBtn == null) {
        break missingId;
      }

      return new RewardsGuestContentBinding(bulletHeader, bulletOne, bulletThree, bulletTwo, dqRewardsLogo, findLocationBtn, iconOne, iconThree, iconTwo, lastDivider, orderNowBtn, viewRewardsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
