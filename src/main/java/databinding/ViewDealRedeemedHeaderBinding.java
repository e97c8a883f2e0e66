// View binding of layout view_deal_redeemed_header, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ViewDealRedeemedHeaderBinding {
  @NonNull
  public final ImageView dealImg;

  @NonNull
  public final TextView dealTitleTv;

  @NonNull
  public final TextView expiresTv;

  public ViewDealRedeemedHeaderBinding(@NonNull ImageView dealImg, @NonNull TextView dealTitleTv, @NonNull TextView expiresTv) {
    this.dealImg = dealImg;
    this.dealTitleTv = dealTitleTv;
    this.expiresTv = expiresTv;
  }

  @NonNull
  public static ViewDealRedeemedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealRedeemedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deal_redeemed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealRedeemedHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dealImg;
      ImageView dealImg = ViewBindings.findChildViewById(rootView, id);
      if (dealImg == null) {
        break missingId;
      }

      id = R.id.dealTitleTv;
      TextView dealTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTv == null) {
        break missingId;
      }

      id = R.id.expiresTv;
      TextView expiresTv = ViewBindings.findChildViewById(rootView, id);
      if (expiresTv == null) {
        break missingId;
      }

      return new ViewDealRedeemedHeaderBinding(dealImg, dealTitleTv, expiresTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
