// View binding of layout fragment_sign_up_enhancement_step_four, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class SignUpStepFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canadaLegalAddress;

  @NonNull
  public final Button continueSignupButton;

  @NonNull
  public final EditText phoneNumberNameField;

  @NonNull
  public final Button privacyStatementBtn;

  @NonNull
  public final Button smsTermsConditions;

  @NonNull
  public final CheckBox textPromotionsCheckbox;

  @NonNull
  public final CheckBox textTransactionsCheckbox;

  public SignUpStepFourBinding(@NonNull LinearLayout rootView, @NonNull TextView canadaLegalAddress, @NonNull Button continueSignupButton, @NonNull EditText phoneNumberNameField, @NonNull Button privacyStatementBtn, @NonNull Button smsTermsConditions, @NonNull CheckBox textPromotionsCheckbox, @NonNull CheckBox textTransactionsCheckbox) {
    this.rootView = rootView;
    this.canadaLegalAddress = canadaLegalAddress;
    this.continueSignupButton = continueSignupButton;
    this.phoneNumberNameField = phoneNumberNameField;
    this.privacyStatementBtn = privacyStatementBtn;
    this.smsTermsConditions = smsTermsConditions;
    this.textPromotionsCheckbox = textPromotionsCheckbox;
    this.textTransactionsCheckbox = textTransactionsCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enhancement_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpStepFourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.canadaLegalAddress;
      TextView canadaLegalAddress = ViewBindings.findChildViewById(rootView, id);
      if (canadaLegalAddress == null) {
        break missingId;
      }

      id = R.id.continueSignupButton;
      Button continueSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSignupButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameField;
      EditText phoneNumberNameField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameField == null) {
        break missingId;
      }

      id = R.id.privacyStatementBtn;
      Button privacyStatementBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementBtn == null) {
        break missingId;
      }

      id = R.id.smsTermsConditions;
      Button smsTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (smsTermsConditions == null) {
        break missingId;
      }

      id = R.id.textPromotionsCheckbox;
      CheckBox textPromotionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textPromotionsCheckbox == null) {
        break missingId;
      }

      id = R.id.textTransactionsCheckbox;
      CheckBox textTransactionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionsCheckbox == null) {
        break missingId;
      }

      return new SignUpStepFourBinding((LinearLayout) rootView, canadaLegalAddress, continueSignupButton, phoneNumberNameField, privacyStatementBtn, smsTermsConditions, textPromotionsCheckbox, textTransactionsCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
