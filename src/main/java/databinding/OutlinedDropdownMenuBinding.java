// View binding of layout view_outlined_dropdown_menu, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class OutlinedDropdownMenuBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AutoCompleteTextView dropDownTv;

  public OutlinedDropdownMenuBinding(@NonNull TextInputLayout rootView, @NonNull AutoCompleteTextView dropDownTv) {
    this.rootView = rootView;
    this.textInputLayout = rootView;
    this.dropDownTv = dropDownTv;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlinedDropdownMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlinedDropdownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_outlined_dropdown_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlinedDropdownMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dropDownTv;
      AutoCompleteTextView dropDownTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTv == null) {
        break missingId;
      }

      return new OutlinedDropdownMenuBinding((TextInputLayout) rootView, dropDownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
