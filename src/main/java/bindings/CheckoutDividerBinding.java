// View binding of layout checkout_divider, as the view binder generates it.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class CheckoutDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public CheckoutDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDividerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the divider to it. The binding is then built over
    // the parent, so getRoot returns the parent container, not the divider view.
    inflater.inflate(R.layout.checkout_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutDividerBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming the argument, because @NonNull is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child views are looked up, so any non-null view binds without a missing-ID failure.
    return new CheckoutDividerBinding((View) rootView);
  }
}
