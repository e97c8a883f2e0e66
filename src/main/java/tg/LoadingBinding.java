// View binding of layout activity_loading, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bigSparkles;

  @NonNull
  public final View blueLogoShape;

  @NonNull
  public final View logo;

  @NonNull
  public final View smallSparkles;

  public LoadingBinding(@NonNull FrameLayout rootView, @NonNull View bigSparkles, @NonNull View blueLogoShape, @NonNull View logo, @NonNull View smallSparkles) {
    this.rootView = rootView;
    this.bigSparkles = bigSparkles;
    this.blueLogoShape = blueLogoShape;
    this.logo = logo;
    this.smallSparkles = smallSparkles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bigSparkles;
      View bigSparkles = ViewBindings.findChildViewById(rootView, id);
      if (bigSparkles == null) {
        break missingId;
      }

      id = R.id.blueLogoShape;
      View blueLogoShape = ViewBindings.findChildViewById(rootView, id);
      if (blueLogoShape == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.smallSparkles;
      View smallSparkles = ViewBindings.findChildViewById(rootView, id);
      if (smallSparkles == null) {
        break missingId;
      }

      return new LoadingBinding((FrameLayout) rootView, bigSparkles, blueLogoShape, logo, smallSparkles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
