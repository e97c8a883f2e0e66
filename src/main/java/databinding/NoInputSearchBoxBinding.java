// View binding of layout view_no_input_search_box, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class NoInputSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout binSearchBox;

  @NonNull
  public final ImageView searchResultClearBtn;

  @NonNull
  public final TextView searchResultTv;

  /**
   * The parameter order (clear button, root, text) differs from the field order, and bind passes
   * its arguments in this order.
   */
  public NoInputSearchBoxBinding(@NonNull ImageView searchResultClearBtn, @NonNull LinearLayout rootView, @NonNull TextView searchResultTv) {
    this.rootView = rootView;
    // binSearchBox and rootView hold the same LinearLayout object.
    this.binSearchBox = rootView;
    this.searchResultClearBtn = searchResultClearBtn;
    this.searchResultTv = searchResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInputSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInputSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root itself rather than the
    // parent, so bind always receives the root.
    View root = inflater.inflate(R.layout.view_no_input_search_box, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInputSearchBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.searchResultClearBtn;
      ImageView searchResultClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchResultClearBtn == null) {
        break missingId;
      }

      id = R.id.searchResultTv;
      TextView searchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new NoInputSearchBoxBinding(searchResultClearBtn, (LinearLayout) rootView, searchResultTv);
    }
    // For example, if the clear button is found but searchResultTv is not, id still holds
    // R.id.searchResultTv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
