// View binding of layout view_dashboard_location_app_bar, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class LocationToolbarBinding {
  @NonNull
  public final ImageView locationDropdown;

  @NonNull
  public final TextView locationHeader;

  @NonNull
  public final ImageView locationStatusIndicator;

  @NonNull
  public final Button locationToolbarButton;

  @NonNull
  public final Toolbar toolbar;

  public LocationToolbarBinding(@NonNull ImageView locationDropdown, @NonNull TextView locationHeader, @NonNull ImageView locationStatusIndicator, @NonNull Button locationToolbarButton, @NonNull Toolbar toolbar) {
    this.locationDropdown = locationDropdown;
    this.locationHeader = locationHeader;
    this.locationStatusIndicator = locationStatusIndicator;
    this.locationToolbarButton = locationToolbarButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LocationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dashboard_location_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.locationDropdown;
      ImageView locationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (locationDropdown == null) {
        break missingId;
      }

      id = R.id.locationHeader;
      TextView locationHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationHeader == null) {
        break missingId;
      }

      id = R.id.locationStatusIndicator;
      ImageView locationStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusIndicator == null) {
        break missingId;
      }

      id = R.id.locationToolbarButton;
      Button locationToolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (locationToolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LocationToolbarBinding(locationDropdown, locationHeader, locationStatusIndicator, locationToolbarButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
