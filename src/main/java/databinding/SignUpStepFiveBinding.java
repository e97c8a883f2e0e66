// View binding of layout fragment_sign_up_enhancement_step_five, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.common.ui.NoInputSearchBox;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class SignUpStepFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout currentLocationEmptyState;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FooterButtonsBinding footer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button next;

  @NonNull
  public final NoInputSearchBox searchBox;

  public SignUpStepFiveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout currentLocationEmptyState, @NonNull FrameLayout emptyView, @NonNull FooterButtonsBinding footer, @NonNull RecyclerView list, @NonNull Button next, @NonNull NoInputSearchBox searchBox) {
    this.rootView = rootView;
    this.currentLocationEmptyState = currentLocationEmptyState;
    this.emptyView = emptyView;
    this.footer = footer;
    this.list = list;
    this.next = next;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStepFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enhancement_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpStepFiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.currentLocationEmptyState;
      FrameLayout currentLocationEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationEmptyState == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      FooterButtonsBinding footer = FooterButtonsBinding.bind(footerView);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.searchBox;
      NoInputSearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      return new SignUpStepFiveBinding((LinearLayout) rootView, currentLocationEmptyState, emptyView, footer, list, next, searchBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
