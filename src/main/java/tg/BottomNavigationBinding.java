// View binding of layout fragment_bottom_navigation, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomNavDivider;

  @NonNull
  public final FragmentContainerView bottomNavHostFragment;

  @NonNull
  public final BottomNavigationView bottomNavigationMain;

  @NonNull
  public final FrameLayout cartBtn;

  @NonNull
  public final ImageView cartCountImage;

  @NonNull
  public final ImageView cartRedSpoon;

  public BottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull View bottomNavDivider, @NonNull FragmentContainerView bottomNavHostFragment, @NonNull BottomNavigationView bottomNavigationMain, @NonNull FrameLayout cartBtn, @NonNull ImageView cartCountImage, @NonNull ImageView cartRedSpoon) {
    this.rootView = rootView;
    this.bottomNavDivider = bottomNavDivider;
    this.bottomNavHostFragment = bottomNavHostFragment;
    this.bottomNavigationMain = bottomNavigationMain;
    this.cartBtn = cartBtn;
    this.cartCountImage = cartCountImage;
    this.cartRedSpoon = cartRedSpoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomNavDivider;
      View bottomNavDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavDivider == null) {
        break missingId;
      }

      id = R.id.bottomNavHostFragment;
      FragmentContainerView bottomNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHostFragment == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMain;
      BottomNavigationView bottomNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMain == null) {
        break missingId;
      }

      id = R.id.cartBtn;
      FrameLayout cartBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cartCountImage;
      ImageView cartCountImage = ViewBindings.findChildViewById(rootView, id);
      if (cartCountImage == null) {
        break missingId;
      }

      id = R.id.cartRedSpoon;
      ImageView cartRedSpoon = ViewBindings.findChildViewById(rootView, id);
      if (cartRedSpoon == null) {
        break missingId;
      }

      return new BottomNavigationBinding((LinearLayout) rootView, bottomNavDivider, bottomNavHostFragment, bottomNavigationMain, cartBtn, cartCountImage, cartRedSpoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
