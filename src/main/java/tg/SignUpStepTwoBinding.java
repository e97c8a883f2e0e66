// View binding of layout fragment_sign_up_enhancement_step_two, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnonex.dairyqueen.common.ui.PasswordField;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SignUpStepTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView canadaLegalAddress;

  @NonNull
  public final Button continueSignupButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailFieldLayout;

  @NonNull
  public final CheckBox emailPromotionsCheckbox;

  @NonNull
  public final TextView heading;

  @NonNull
  public final PasswordField passwordContainer;

  @NonNull
  public final TextView subheading;

  public SignUpStepTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView canadaLegalAddress, @NonNull Button continueSignupButton, @NonNull TextInputEditText emailField, @NonNull TextInputLayout emailFieldLayout, @NonNull CheckBox emailPromotionsCheckbox, @NonNull TextView heading, @NonNull PasswordField passwordContainer, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.canadaLegalAddress = canadaLegalAddress;
    this.continueSignupButton = continueSignupButton;
    this.emailField = emailField;
    this.emailFieldLayout = emailFieldLayout;
    this.emailPromotionsCheckbox = emailPromotionsCheckbox;
    this.heading = heading;
    this.passwordContainer = passwordContainer;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enhancement_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpStepTwoBinding bind(@NonNull View rootView) {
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

      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFieldLayout;
      TextInputLayout emailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLayout == null) {
        break missingId;
      }

      id = R.id.emailPromotionsCheckbox;
      CheckBox emailPromotionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailPromotionsCheckbox == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      PasswordField passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      return new SignUpStepTwoBinding((CoordinatorLayout) rootView, canadaLegalAddress, continueSignupButton, emailField, emailFieldLayout, emailPromotionsCheckbox, heading, passwordContainer, subheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
