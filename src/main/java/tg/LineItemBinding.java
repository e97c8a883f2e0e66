// View binding of layout view_checkout_line_item, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class LineItemBinding {
  /**
   * Five views, each non-null when the instance is created through bind.
   */
  @NonNull
  public final TextView costTv;

  @NonNull
  public final LinearLayout lineItemContainer;

  @NonNull
  public final TextView modsTv;

  @NonNull
  public final TextView subTextTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the views as passed, in the order bind looks them up.
   */
  public LineItemBinding(@NonNull TextView costTv, @NonNull LinearLayout lineItemContainer, @NonNull TextView modsTv, @NonNull TextView subTextTv, @NonNull TextView titleTv) {
    this.costTv = costTv;
    this.lineItemContainer = lineItemContainer;
    this.modsTv = modsTv;
    this.subTextTv = subTextTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when present, only shapes the layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_checkout_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below, skipping the
    // constructor; id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.costTv;
      // A view under this id that is not a TextView fails with ClassCastException at this
      // assignment.
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.lineItemContainer;
      LinearLayout lineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineItemContainer == null) {
        break missingId;
      }

      id = R.id.modsTv;
      TextView modsTv = ViewBindings.findChildViewById(rootView, id);
      if (modsTv == null) {
        break missingId;
      }

      id = R.id.subTextTv;
      TextView subTextTv = ViewBindings.findChildViewById(rootView, id);
      if (subTextTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // titleTv is checked last, and the block reaches the return only when it is found too.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LineItemBinding(costTv, lineItemContainer, modsTv, subTextTv, titleTv);
    }
    // For example, if modsTv is absent, costTv and lineItemContainer are found, id is R.id.modsTv,
    // and the message becomes "Missing required view with ID: " followed by <package>:id/modsTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
