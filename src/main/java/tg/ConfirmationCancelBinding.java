// View binding of layout view_checkout_cancel_list_item, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ConfirmationCancelBinding {
  /**
   * Each view is required: bind only builds the object when all three are found.
   */
  @NonNull
  public final Button cancelOrderBtn;

  /**
   * A nested binding for the divider, not a raw View.
   */
  @NonNull
  public final CheckoutDividerBinding cancelOrderDivider;

  @NonNull
  public final TextView cancelSubtitleTv;

  public ConfirmationCancelBinding(@NonNull Button cancelOrderBtn, @NonNull CheckoutDividerBinding cancelOrderDivider, @NonNull TextView cancelSubtitleTv) {
    this.cancelOrderBtn = cancelOrderBtn;
    this.cancelOrderDivider = cancelOrderDivider;
    this.cancelSubtitleTv = cancelSubtitleTv;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ConfirmationCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached but passes parent so its layout params apply; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_checkout_cancel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing. The
    // lookups stop at the first missing one, in the order button, divider, subtitle.
    missingId: {
      id = R.id.cancelOrderBtn;
      Button cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.cancelOrderDivider;
      View cancelOrderDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderDividerView == null) {
        break missingId;
      }
      // Only reached once the divider view exists, and that bind has no views of its own to miss.
      CheckoutDividerBinding cancelOrderDivider = CheckoutDividerBinding.bind(cancelOrderDividerView);

      id = R.id.cancelSubtitleTv;
      TextView cancelSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubtitleTv == null) {
        break missingId;
      }

      return new ConfirmationCancelBinding(cancelOrderBtn, cancelOrderDivider, cancelSubtitleTv);
    }
    // Turns the number into its resource name; for example, a missing subtitle gives a message
    // ending in cancelSubtitleTv's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
