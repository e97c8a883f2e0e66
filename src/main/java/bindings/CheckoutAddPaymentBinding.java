// View binding of layout view_checkout_add_payment_list_item, as the view binder generates it.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class CheckoutAddPaymentBinding {
  @NonNull
  public final TextView addPaymentBalanceNeeded;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView requiredTv;

  public CheckoutAddPaymentBinding(@NonNull TextView addPaymentBalanceNeeded, @NonNull ConstraintLayout card, @NonNull TextView requiredTv) {
    this.addPaymentBalanceNeeded = addPaymentBalanceNeeded;
    this.card = card;
    this.requiredTv = requiredTv;
  }

  @NonNull
  public static CheckoutAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkout_add_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_payment_balance_needed;
      TextView addPaymentBalanceNeeded = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentBalanceNeeded == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      TextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      return new CheckoutAddPaymentBinding(addPaymentBalanceNeeded, card, requiredTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
