// View binding of layout view_input_search_box, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the search box's LinearLayout root, a navigation icon, a clear button and the text field;
 * bind checks that all three children exist.
 */
public final class ViewInputSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ImageView searchResultClearBtn;

  @NonNull
  public final EditText searchResultEt;

  /**
   * The root is the third parameter, matching the call in bind; it is stored only in rootView, and
   * no public field shares it.
   */
  public ViewInputSearchBoxBinding(@NonNull ImageView navigationIcon, @NonNull ImageView searchResultClearBtn, @NonNull LinearLayout rootView, @NonNull EditText searchResultEt) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.searchResultClearBtn = searchResultClearBtn;
    this.searchResultEt = searchResultEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the parent only supplies layout params; the later
    // addView runs for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSearchBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run navigationIcon, searchResultClearBtn, then searchResultEt, each setting id
    // first, so the break reports the first gap, e.g. searchResultClearBtn if it and the text
    // field are both absent.
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.searchResultClearBtn;
      ImageView searchResultClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchResultClearBtn == null) {
        break missingId;
      }

      id = R.id.searchResultEt;
      // searchResultEt must be an EditText or a subclass of it, since the lookup's result is taken
      // as that type.
      EditText searchResultEt = ViewBindings.findChildViewById(rootView, id);
      if (searchResultEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; any other root type
      // throws ClassCastException.
      return new ViewInputSearchBoxBinding(navigationIcon, searchResultClearBtn, (LinearLayout) rootView, searchResultEt);
    }
    // id holds the failed lookup's id, so its resource name in package:id/entry form shows which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
