// View binding of layout view_confirmation_store, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ConfirmationStoreBinding {
  /**
   * Non-null once bind returns, because bind throws at the first id it cannot find.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout conceptTypeAndHoursLayout;

  @NonNull
  public final TextView conceptTypeTv;

  @NonNull
  public final Button getDirectionsBtn;

  @NonNull
  public final TextView openUntilTv;

  @NonNull
  public final Button phoneNumberBtn;

  /**
   * Takes the six views in the same order that bind finds them, and keeps them without checks.
   */
  public ConfirmationStoreBinding(@NonNull TextView addressTv, @NonNull LinearLayout conceptTypeAndHoursLayout, @NonNull TextView conceptTypeTv, @NonNull Button getDirectionsBtn, @NonNull TextView openUntilTv, @NonNull Button phoneNumberBtn) {
    this.addressTv = addressTv;
    this.conceptTypeAndHoursLayout = conceptTypeAndHoursLayout;
    this.conceptTypeTv = conceptTypeTv;
    this.getDirectionsBtn = getDirectionsBtn;
    this.openUntilTv = openUntilTv;
    this.phoneNumberBtn = phoneNumberBtn;
  }

  @NonNull
  public static ConfirmationStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root wherever it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching happens only through addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_confirmation_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order, and a null result breaks out of the block with id set to that
    // lookup's id, which skips the constructor call.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.conceptTypeAndHoursLayout;
      LinearLayout conceptTypeAndHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptTypeAndHoursLayout == null) {
        break missingId;
      }

      id = R.id.conceptTypeTv;
      TextView conceptTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (conceptTypeTv == null) {
        break missingId;
      }

      id = R.id.getDirectionsBtn;
      Button getDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.openUntilTv;
      TextView openUntilTv = ViewBindings.findChildViewById(rootView, id);
      if (openUntilTv == null) {
        break missingId;
      }

      id = R.id.phoneNumberBtn;
      // phoneNumberBtn is searched only under rootView; the same id in another layout's binding
      // resolves within that binding's own root.
      Button phoneNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberBtn == null) {
        break missingId;
      }

      return new ConfirmationStoreBinding(addressTv, conceptTypeAndHoursLayout, conceptTypeTv, getDirectionsBtn, openUntilTv, phoneNumberBtn);
    }
    // The local String named missingId does not clash with the label of the same name, because
    // labels have their own namespace. For example, with openUntilTv absent, addressTv through
    // getDirectionsBtn are found first and the message names <package>:id/openUntilTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
