// View binding of layout fragment_edit_profile, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final Button editFavoriteLocationBtn;

  @NonNull
  public final Button saveProfileBtn;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button deleteAccountBtn, @NonNull Button editFavoriteLocationBtn, @NonNull Button saveProfileBtn, @NonNull FrameLayout scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteAccountBtn = deleteAccountBtn;
    this.editFavoriteLocationBtn = editFavoriteLocationBtn;
    this.saveProfileBtn = saveProfileBtn;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.deleteAccountBtn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.editFavoriteLocationBtn;
      Button editFavoriteLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (editFavoriteLocationBtn == null) {
        break missingId;
      }

      id = R.id.saveProfileBtn;
      Button saveProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveProfileBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FrameLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEditProfileBinding((LinearLayout) rootView, deleteAccountBtn, editFavoriteLocationBtn, saveProfileBtn, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
