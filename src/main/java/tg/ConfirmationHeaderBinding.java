// View binding of layout view_confirmation_header, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ConfirmationHeaderBinding {
  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final LinearLayout manualFireOrderData;

  @NonNull
  public final ImageView orderTrackerStateImg;

  @NonNull
  public final TextView orderTrackingStatusText;

  @NonNull
  public final TextView pickupDateTv;

  @NonNull
  public final TextView pickupTimeTv;

  @NonNull
  public final TextView timeDescTv;

  public ConfirmationHeaderBinding(@NonNull ImageView headerImg, @NonNull LinearLayout manualFireOrderData, @NonNull ImageView orderTrackerStateImg, @NonNull TextView orderTrackingStatusText, @NonNull TextView pickupDateTv, @NonNull TextView pickupTimeTv, @NonNull TextView timeDescTv) {
    this.headerImg = headerImg;
    this.manualFireOrderData = manualFireOrderData;
    this.orderTrackerStateImg = orderTrackerStateImg;
    this.orderTrackingStatusText = orderTrackingStatusText;
    this.pickupDateTv = pickupDateTv;
    this.pickupTimeTv = pickupTimeTv;
    this.timeDescTv = timeDescTv;
  }

  @NonNull
  public static ConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_confirmation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.manualFireOrderData;
      LinearLayout manualFireOrderData = ViewBindings.findChildViewById(rootView, id);
      if (manualFireOrderData == null) {
        break missingId;
      }

      id = R.id.orderTrackerStateImg;
      ImageView orderTrackerStateImg = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackerStateImg == null) {
        break missingId;
      }

      id = R.id.orderTrackingStatusText;
      TextView orderTrackingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingStatusText == null) {
        break missingId;
      }

      id = R.id.pickupDateTv;
      TextView pickupDateTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateTv == null) {
        break missingId;
      }

      id = R.id.pickupTimeTv;
      TextView pickupTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeTv == null) {
        break missingId;
      }

      id = R.id.timeDescTv;
      TextView timeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDescTv == null) {
        break missingId;
      }

      return new ConfirmationHeaderBinding(headerImg, manualFireOrderData, orderTrackerStateImg, orderTrackingStatusText, pickupDateTv, pickupTimeTv, timeDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
