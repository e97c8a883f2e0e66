// View binding of layout fragment_rewards, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final EpoxyRecyclerView rewardsRecycler;

  @NonNull
  public final ViewScanRewardsButtonBinding scanRewardsBtn;

  @NonNull
  public final TextView titlePoints;

  public FragmentRewardsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull TextView points, @NonNull EpoxyRecyclerView rewardsRecycler, @NonNull ViewScanRewardsButtonBinding scanRewardsBtn, @NonNull TextView titlePoints) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.points = points;
    this.rewardsRecycler = rewardsRecycler;
    this.scanRewardsBtn = scanRewardsBtn;
    this.titlePoints = titlePoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rewardsRecycler;
      EpoxyRecyclerView rewardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecycler == null) {
        break missingId;
      }

      id = R.id.scanRewardsBtn;
      View scanRewardsBtnView = ViewBindings.findChildViewById(rootView, id);
      if (scanRewardsBtnView == null) {
        break missingId;
      }
      ViewScanRewardsButtonBinding scanRewardsBtn = ViewScanRewardsButtonBinding.bind(scanRewardsBtnView);

      id = R.id.titlePoints;
      TextView titlePoints = ViewBindings.findChildViewById(rootView, id);
      if (titlePoints == null) {
        break missingId;
      }

      return new FragmentRewardsBinding((LinearLayout) rootView, appbar, points, rewardsRecycler, scanRewardsBtn, titlePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
