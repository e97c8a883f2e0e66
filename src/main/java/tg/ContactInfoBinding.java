// View binding of layout view_checkout_contact_info, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ContactInfoBinding {
  /**
   * The eight fields come in pairs, each TextInputEditText with the TextInputLayout of the same
   * stem; bind requires all eight, so none of them is null.
   */
  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailFieldLayout;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout firstNameFieldLayout;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputLayout lastNameFieldLayout;

  @NonNull
  public final TextInputEditText phoneNumberNameField;

  @NonNull
  public final TextInputLayout phoneNumberNameFieldLayout;

  /**
   * The argument order matches the field order and the order of bind's lookups, which is
   * alphabetical by id name. Swapping two arguments of the same type would still compile but would
   * bind the wrong views.
   */
  public ContactInfoBinding(@NonNull TextInputEditText emailField, @NonNull TextInputLayout emailFieldLayout, @NonNull TextInputEditText firstNameField, @NonNull TextInputLayout firstNameFieldLayout, @NonNull TextInputEditText lastNameField, @NonNull TextInputLayout lastNameFieldLayout, @NonNull TextInputEditText phoneNumberNameField, @NonNull TextInputLayout phoneNumberNameFieldLayout) {
    this.emailField = emailField;
    this.emailFieldLayout = emailFieldLayout;
    this.firstNameField = firstNameField;
    this.firstNameFieldLayout = firstNameFieldLayout;
    this.lastNameField = lastNameField;
    this.lastNameFieldLayout = lastNameFieldLayout;
    this.phoneNumberNameField = phoneNumberNameField;
    this.phoneNumberNameFieldLayout = phoneNumberNameFieldLayout;
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only lends layout params. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the eight lookups sets id before searching, so when one returns null and breaks out,
    // id names exactly the view that was missing.
    missingId: {
      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFieldLayout;
      // The field and its layout are looked up by separate ids, so a field found without its
      // layout still stops bind here, at the layout's own id.
      TextInputLayout emailFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldLayout == null) {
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
      // The id name phoneNumberNameField is used as it stands; the lookup must match the id
      // declared in view_checkout_contact_info exactly, or bind stops here.
      TextInputEditText phoneNumberNameField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameField == null) {
        break missingId;
      }

      id = R.id.phoneNumberNameFieldLayout;
      TextInputLayout phoneNumberNameFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberNameFieldLayout == null) {
        break missingId;
      }

      return new ContactInfoBinding(emailField, emailFieldLayout, firstNameField, firstNameFieldLayout, lastNameField, lastNameFieldLayout, phoneNumberNameField, phoneNumberNameFieldLayout);
    }
    // Reached only through a break. For example, with lastNameFieldLayout absent, the first five
    // lookups succeed, id is R.id.lastNameFieldLayout, and the NullPointerException message ends
    // in id/lastNameFieldLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
