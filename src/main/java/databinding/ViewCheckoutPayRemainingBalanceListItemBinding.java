// View binding of layout view_checkout_pay_remaining_balance_list_item, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutAddPaymentListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutSelectedPaymentListItem;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ViewCheckoutPayRemainingBalanceListItemBinding {
  @NonNull
  public final CheckoutAddPaymentListItem addPayment;

  @NonNull
  public final CheckoutSelectedPaymentListItem selectedPayment;

  public ViewCheckoutPayRemainingBalanceListItemBinding(@NonNull CheckoutAddPaymentListItem addPayment, @NonNull CheckoutSelectedPaymentListItem selectedPayment) {
    this.addPayment = addPayment;
    this.selectedPayment = selectedPayment;
  }

  @NonNull
  public static ViewCheckoutPayRemainingBalanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutPayRemainingBalanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_pay_remaining_balance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutPayRemainingBalanceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.pay_remaining_balance_add_payment;
      CheckoutAddPaymentListItem addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.pay_remaining_balance_selected_payment;
      CheckoutSelectedPaymentListItem selectedPayment = ViewBindings.findChildViewById(rootView, id);
      if (selectedPayment == null) {
        break missingId;
      }

      return new ViewCheckoutPayRemainingBalanceListItemBinding(addPayment, selectedPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
