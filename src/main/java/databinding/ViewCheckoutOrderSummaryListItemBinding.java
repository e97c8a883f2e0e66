// View binding of layout view_checkout_order_summary_list_item, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds two buttons whose layout is inflated straight into a caller's parent, so the root kept
 * here is that parent and not a view of its own.
 */
public final class ViewCheckoutOrderSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button editPickupInfoBtn;

  @NonNull
  public final Button removeGratuityBtn;

  /**
   * rootView is typed as a plain View because it is whatever parent the caller handed to inflate.
   */
  public ViewCheckoutOrderSummaryListItemBinding(@NonNull View rootView, @NonNull Button editPickupInfoBtn, @NonNull Button removeGratuityBtn) {
    this.rootView = rootView;
    this.editPickupInfoBtn = editPickupInfoBtn;
    this.removeGratuityBtn = removeGratuityBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This inflate has no attach flag: the layout always goes into the parent, so the parent is
   * required, and a null one throws NullPointerException with the message "parent" before any
   * inflation.
   */
  @NonNull
  public static ViewCheckoutOrderSummaryListItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to the
    // parent, so bind below searches the parent for the buttons.
    inflater.inflate(R.layout.view_checkout_order_summary_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckoutOrderSummaryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // editPickupInfoBtn is checked before removeGratuityBtn, so when both are missing the message
    // names editPickupInfoBtn.
    missingId: {
      id = R.id.editPickupInfoBtn;
      Button editPickupInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPickupInfoBtn == null) {
        break missingId;
      }

      id = R.id.removeGratuityBtn;
      Button removeGratuityBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeGratuityBtn == null) {
        break missingId;
      }

      // The cast to View changes nothing; the root is kept as the same parent that was passed in.
      return new ViewCheckoutOrderSummaryListItemBinding((View) rootView, editPickupInfoBtn, removeGratuityBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
