// View binding of layout view_checkout_split_payment_breakdown, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class SplitPaymentBreakdownBinding {
  @NonNull
  public final TextView orderTotalCreditCardCost;

  @NonNull
  public final TextView orderTotalCreditCardTitle;

  @NonNull
  public final TextView orderTotalGiftCardCost;

  @NonNull
  public final TextView orderTotalGiftCardTitle;

  public SplitPaymentBreakdownBinding(@NonNull TextView orderTotalCreditCardCost, @NonNull TextView orderTotalCreditCardTitle, @NonNull TextView orderTotalGiftCardCost, @NonNull TextView orderTotalGiftCardTitle) {
    this.orderTotalCreditCardCost = orderTotalCreditCardCost;
    this.orderTotalCreditCardTitle = orderTotalCreditCardTitle;
    this.orderTotalGiftCardCost = orderTotalGiftCardCost;
    this.orderTotalGiftCardTitle = orderTotalGiftCardTitle;
  }

  @NonNull
  public static SplitPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_split_payment_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitPaymentBreakdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.orderTotalCreditCardCost;
      TextView orderTotalCreditCardCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalCreditCardCost == null) {
        break missingId;
      }

      id = R.id.orderTotalCreditCardTitle;
      TextView orderTotalCreditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.orderTotalGiftCardCost;
      TextView orderTotalGiftCardCost = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalGiftCardCost == null) {
        break missingId;
      }

      id = R.id.orderTotalGiftCardTitle;
      TextView orderTotalGiftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalGiftCardTitle == null) {
        break missingId;
      }

      return new SplitPaymentBreakdownBinding(orderTotalCreditCardCost, orderTotalCreditCardTitle, orderTotalGiftCardCost, orderTotalGiftCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
