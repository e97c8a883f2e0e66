// View binding of layout fragment_sign_up_step_one, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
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

public final class FragmentSignUpStepOneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button continueSignupButton;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout firstNameFieldLayout;

  @NonNull
  public final TextView headingOriginal;

  @NonNull
  public final TextView headingRebrand;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputLayout lastNameFieldLayout;

  @NonNull
  public final TextInputEditText phoneNumberNameField;

  @NonNull
  public final TextInputLayout phoneNumberNameFieldLayout;

  @NonNull
  public final TextView subheadingOriginal;

  public FragmentSignUpStepOneBinding(@NonNull CoordinatorLayout rootView, @NonNull Button continueSignupButton, @NonNull TextInputEditText firstNameField, @NonNull TextInputLayout firstNameFieldLayout, @NonNull TextView headingOriginal, @NonNull TextView headingRebrand, @NonNull TextInputEditText lastNameField, @NonNull TextInputLayout lastNameFieldLayout, @NonNull TextInputEditText phoneNumberNameField, @NonNull TextInputLayout phoneNumberNameFieldLayout, @NonNull TextView subheadingOriginal) {
    this.rootView = rootView;
    this.continueSignupButton = continueSignupButton;
    this.firstNameField = firstNameField;
    this.firstNameFieldLayout = firstNameFieldLayout;
    this.headingOriginal = headingOriginal;
    this.headingRebrand = headingRebrand;
    this.lastNameField = lastNameField;
    this.lastNameFieldLayout = lastNameFieldLayout;
    this.phoneNumberNameField = phoneNumberNameField;
    this.phoneNumberNameFieldLayout = phoneNumberNameFieldLayout;
    this.subheadingOriginal = subheadingOriginal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStepOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.continueSignupButton;
      Button continueSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (continueSignupButton == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      TextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstNameFieldLayout;
      TextInputLayout firstNameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameFieldLayout == null) {
        break missingId;
      }

      id = R.id.heading_original;
      TextView headingOriginal = ViewBindings.findChildViewById(rootView, id);
      if (headingOriginal == null) {
        break missingId;
      }

      id = R.id.heading_rebrand;
      TextView headingRebrand = ViewBindings.findChildViewById(rootView, id);
      if (headingRebrand == null) {
        break missingId;
      }

      id = R.id.lastNameField;
      TextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastNameFieldLayout;
      TextInputLayout lastNameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameFieldLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameField;
      TextInputEditText phoneNumberNameField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameField == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameFieldLayout;
      TextInputLayout phoneNumberNameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameFieldLayout == null) {
        break missingId;
      }

      id = R.id.subheading_original;
      TextView subheadingOriginal = ViewBindings.findChildViewById(rootView, id);
      if (subheadingOriginal == null) {
        break missingId;
      }

      return new FragmentSignUpStepOneBinding((CoordinatorLayout) rootView, continueSignupButton, firstNameField, firstNameFieldLayout, headingOriginal, headingRebrand, lastNameField, lastNameFieldLayout, phoneNumberNameField, phoneNumberNameFieldLayout, subheadingOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
