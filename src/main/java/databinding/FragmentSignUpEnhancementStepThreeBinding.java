// View binding of layout fragment_sign_up_enhancement_step_three, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentSignUpEnhancementStepThreeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button accessibilityButton;

  @NonNull
  public final TextInputEditText birthdayField;

  @NonNull
  public final TextInputLayout birthdayFieldLayout;

  @NonNull
  public final Button continueSignupButton;

  @NonNull
  public final Button privacyButton;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final LinearLayout termsCheckboxErrorLayout;

  public FragmentSignUpEnhancementStepThreeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button accessibilityButton, @NonNull TextInputEditText birthdayField, @NonNull TextInputLayout birthdayFieldLayout, @NonNull Button continueSignupButton, @NonNull Button privacyButton, @NonNull Button termsButton, @NonNull CheckBox termsCheckbox, @NonNull LinearLayout termsCheckboxErrorLayout) {
    this.rootView = rootView;
    this.accessibilityButton = accessibilityButton;
    this.birthdayField = birthdayField;
    this.birthdayFieldLayout = birthdayFieldLayout;
    this.continueSignupButton = continueSignupButton;
    this.privacyButton = privacyButton;
    this.termsButton = termsButton;
    this.termsCheckbox = termsCheckbox;
    this.termsCheckboxErrorLayout = termsCheckboxErrorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEnhancementStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEnhancementStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enhancement_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEnhancementStepThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.accessibilityButton;
      Button accessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityButton == null) {
        break missingId;
      }

      id = R.id.birthdayField;
      TextInputEditText birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.birthdayFieldLayout;
      TextInputLayout birthdayFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayFieldLayout == null) {
        break missingId;
      }

      id = R.id.continueSignupButton;
      Button continueSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSignupButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      Button privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.termsButton;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsCheckboxErrorLayout;
      LinearLayout termsCheckboxErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckboxErrorLayout == null) {
        break missingId;
      }

      return new FragmentSignUpEnhancementStepThreeBinding((CoordinatorLayout) rootView, accessibilityButton, birthdayField, birthdayFieldLayout, continueSignupButton, privacyButton, termsButton, termsCheckbox, termsCheckboxErrorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
