// View binding of layout view_confirmation_summary_list, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.common.ui.checkout.CheckoutLineItemView;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ConfirmationSummaryListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckoutLineItemView discount;

  @NonNull
  public final LinearLayout feeContainer;

  @NonNull
  public final LinearLayout lineItems;

  @NonNull
  public final CheckoutLineItemView orderTotal;

  @NonNull
  public final Button submitOrderBtn;

  @NonNull
  public final CheckoutLineItemView subtotal;

  @NonNull
  public final CheckoutLineItemView tax;

  @NonNull
  public final TextView viewReceiptTv;

  public ConfirmationSummaryListBinding(@NonNull View rootView, @NonNull CheckoutLineItemView discount, @NonNull LinearLayout feeContainer, @NonNull LinearLayout lineItems, @NonNull CheckoutLineItemView orderTotal, @NonNull Button submitOrderBtn, @NonNull CheckoutLineItemView subtotal, @NonNull CheckoutLineItemView tax, @NonNull TextView viewReceiptTv) {
    this.rootView = rootView;
    this.discount = discount;
    this.feeContainer = feeContainer;
    this.lineItems = lineItems;
    this.orderTotal = orderTotal;
    this.submitOrderBtn = submitOrderBtn;
    this.subtotal = subtotal;
    this.tax = tax;
    this.viewReceiptTv = viewReceiptTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationSummaryListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_confirmation_summary_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfirmationSummaryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.discount;
      CheckoutLineItemView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.feeContainer;
      LinearLayout feeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feeContainer == null) {
        break missingId;
      }

      id = R.id.lineItems;
      LinearLayout lineItems = ViewBindings.findChildViewById(rootView, id);
      if (lineItems == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      CheckoutLineItemView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.submitOrderBtn;
      Button submitOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderBtn == null) {
        break missingId;
      }

      id = R.id.subtotal;
      CheckoutLineItemView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.tax;
      CheckoutLineItemView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.viewReceiptTv;
      TextView viewReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiptTv == null) {
        break missingId;
      }

      return new ConfirmationSummaryListBinding((View) rootView, discount, feeContainer, lineItems, orderTotal, submitOrderBtn, subtotal, tax, viewReceiptTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
