// View binding of layout view_order_in_progress, as the view binder generates it.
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
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the banner's LinearLayout root and its three text views, each looked up once; instances
 * come from inflate or bind, which first check that every required view exists.
 */
public final class OrderInProgressBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, since the constructor assigns both from one
   * argument, so bind makes no separate lookup for it.
   */
  @NonNull
  public final LinearLayout orderInProgressParent;

  @NonNull
  public final TextView pickupTypeTv;

  @NonNull
  public final TextView readyTimeTv;

  @NonNull
  public final TextView statusTv;

  /**
   * The arguments follow the order bind passes them in, with the root third; the root is stored
   * twice, as rootView and as orderInProgressParent.
   */
  public OrderInProgressBannerBinding(@NonNull TextView pickupTypeTv, @NonNull TextView readyTimeTv, @NonNull LinearLayout rootView, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.orderInProgressParent = rootView;
    this.pickupTypeTv = pickupTypeTv;
    this.readyTimeTv = readyTimeTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInProgressBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInProgressBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; the view is added by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInProgressBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; if
    // both readyTimeTv and statusTv are absent, the message names readyTimeTv.
    missingId: {
      id = R.id.pickupTypeTv;
      TextView pickupTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeTv == null) {
        break missingId;
      }

      id = R.id.readyTimeTv;
      TextView readyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (readyTimeTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast is reached only after all three views are found, and it throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new OrderInProgressBannerBinding(pickupTypeTv, readyTimeTv, (LinearLayout) rootView, statusTv);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // ":id/pickupTypeTv", and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
