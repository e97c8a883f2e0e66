// View binding of layout fragment_checkout, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutAddPaymentListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutElvetroDetailsListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutGuestContactInfoListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutOrderInfoListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutOrderSummaryListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutPayRemainingBalanceListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutSelectedPaymentListItem;
import com.selnonex.dairyqueen.features.checkout.presenter.CheckoutUserContactInfoListItem;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckoutAddPaymentListItem addPayment;

  @NonNull
  public final CheckoutElvetroDetailsListItem elvetroDetails;

  @NonNull
  public final CheckoutGuestContactInfoListItem guestContactInfo;

  @NonNull
  public final CheckoutOrderInfoListItem orderInfo;

  @NonNull
  public final CheckoutOrderSummaryListItem orderSummary;

  @NonNull
  public final CheckoutPayRemainingBalanceListItem payRemainingBalance;

  @NonNull
  public final CheckoutSelectedPaymentListItem selectedPaymentOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckoutUserContactInfoListItem userContactInfo;

  public FragmentCheckoutBinding(@NonNull LinearLayout rootView, @NonNull CheckoutAddPaymentListItem addPayment, @NonNull CheckoutElvetroDetailsListItem elvetroDetails, @NonNull CheckoutGuestContactInfoListItem guestContactInfo, @NonNull CheckoutOrderInfoListItem orderInfo, @NonNull CheckoutOrderSummaryListItem orderSummary, @NonNull CheckoutPayRemainingBalanceListItem payRemainingBalance, @NonNull CheckoutSelectedPaymentListItem selectedPaymentOption, @NonNull Toolbar toolbar, @NonNull CheckoutUserContactInfoListItem userContactInfo) {
    this.rootView = rootView;
    this.addPayment = addPayment;
    this.elvetroDetails = elvetroDetails;
    this.guestContactInfo = guestContactInfo;
    this.orderInfo = orderInfo;
    this.orderSummary = orderSummary;
    this.payRemainingBalance = payRemainingBalance;
    this.selectedPaymentOption = selectedPaymentOption;
    this.toolbar = toolbar;
    this.userContactInfo = userContactInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addPayment;
      CheckoutAddPaymentListItem addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.elvetroDetails;
      CheckoutElvetroDetailsListItem elvetroDetails = ViewBindings.findChildViewById(rootView, id);
      if (elvetroDetails == null) {
        break missingId;
      }

      id = R.id.guestContactInfo;
      CheckoutGuestContactInfoListItem guestContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (guestContactInfo == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      CheckoutOrderInfoListItem orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      CheckoutOrderSummaryListItem orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.payRemainingBalance;
      CheckoutPayRemainingBalanceListItem payRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (payRemainingBalance == null) {
        break missingId;
      }

      id = R.id.selectedPaymentOption;
      CheckoutSelectedPaymentListItem selectedPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentOption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userContactInfo;
      CheckoutUserContactInfoListItem userContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (userContactInfo == null) {
        break missingId;
      }

      return new FragmentCheckoutBinding((LinearLayout) rootView, addPayment, elvetroDetails, guestContactInfo, orderInfo, orderSummary, payRemainingBalance, selectedPaymentOption, toolbar, userContactInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
