// View binding of layout fragment_deals, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selnonex.dairyqueen.common.ui.DealInProgressBanner;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DealInProgressBanner dealInProgressBanner;

  @NonNull
  public final EpoxyRecyclerView dealsRecycler;

  @NonNull
  public final ProgressBar loading;

  public FragmentDealsBinding(@NonNull LinearLayout rootView, @NonNull DealInProgressBanner dealInProgressBanner, @NonNull EpoxyRecyclerView dealsRecycler, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.dealInProgressBanner = dealInProgressBanner;
    this.dealsRecycler = dealsRecycler;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dealInProgressBanner;
      DealInProgressBanner dealInProgressBanner = ViewBindings.findChildViewById(rootView, id);
      if (dealInProgressBanner == null) {
        break missingId;
      }

      id = R.id.dealsRecycler;
      EpoxyRecyclerView dealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new FragmentDealsBinding((LinearLayout) rootView, dealInProgressBanner, dealsRecycler, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
