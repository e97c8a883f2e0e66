// View binding of layout view_password_field, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the password field's LinearLayout root, its help-and-error text, the text input and its
 * layout; bind fails unless all three child views are present.
 */
public final class PasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since both fields are set from the one root argument, so
   * bind makes no lookup for it.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView helpAndErrorTextMustContain;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordFieldLayout;

  /**
   * The root comes first, then the three children in the order bind finds them; passing the root
   * also fills containerLayout.
   */
  public PasswordFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView helpAndErrorTextMustContain, @NonNull TextInputEditText passwordField, @NonNull TextInputLayout passwordFieldLayout) {
    this.rootView = rootView;
    this.containerLayout = rootView;
    this.helpAndErrorTextMustContain = helpAndErrorTextMustContain;
    this.passwordField = passwordField;
    this.passwordFieldLayout = passwordFieldLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent only supplies layout
    // params; it is attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The views are checked in a fixed order: help text, then edit text, then its layout. The
    // first one missing is the one reported, so with all three absent the message names
    // helpAndErrorTextMustContain.
    missingId: {
      id = R.id.helpAndErrorTextMustContain;
      TextView helpAndErrorTextMustContain = ViewBindings.findChildViewById(rootView, id);
      if (helpAndErrorTextMustContain == null) {
        break missingId;
      }

      id = R.id.passwordField;
      // The lookup's generic return type takes the declared TextInputEditText; a view with this id
      // of another type would fail with ClassCastException here.
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordFieldLayout;
      TextInputLayout passwordFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldLayout == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded; the cast of the root to
      // LinearLayout throws if the layout's root is some other view type.
      return new PasswordFieldBinding((LinearLayout) rootView, helpAndErrorTextMustContain, passwordField, passwordFieldLayout);
    }
    // id still holds the id of the failed lookup, so the resource name, such as one ending in
    // ":id/passwordField", tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
