// View binding of layout view_scan_points_card, as the view binder generates it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.selnonex.dairyqueen.production.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

// The shrunk build keeps only the views; the root is not kept.
public final class ScanPointsCardBinding {
  @NonNull
  public final TextView alternateIdTv;

  @NonNull
  public final ImageView barCodeImage;

  @NonNull
  public final TextView contentHeadingTv;

  @NonNull
  public final TextView contentSubheadingTv;

  @NonNull
  public final TextView headerSubheadingTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pointsCountTv;

  @NonNull
  public final ImageView stripesHeaderImage;

  public ScanPointsCardBinding(@NonNull TextView alternateIdTv, @NonNull ImageView barCodeImage, @NonNull TextView contentHeadingTv, @NonNull TextView contentSubheadingTv, @NonNull TextView headerSubheadingTv, @NonNull TextView nameTv, @NonNull TextView pointsCountTv, @NonNull ImageView stripesHeaderImage) {
    this.alternateIdTv = alternateIdTv;
    this.barCodeImage = barCodeImage;
    this.contentHeadingTv = contentHeadingTv;
    this.contentSubheadingTv = contentSubheadingTv;
    this.headerSubheadingTv = headerSubheadingTv;
    this.nameTv = nameTv;
    this.pointsCountTv = pointsCountTv;
    this.stripesHeaderImage = stripesHeaderImage;
  }

  @NonNull
  public static ScanPointsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPointsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_scan_points_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPointsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.alternateIdTv;
      TextView alternateIdTv = ViewBindings.findChildViewById(rootView, id);
      if (alternateIdTv == null) {
        break missingId;
      }

      id = R.id.barCodeImage;
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.contentHeadingTv;
      TextView contentHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (contentHeadingTv == null) {
        break missingId;
      }

      id = R.id.contentSubheadingTv;
      TextView contentSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (contentSubheadingTv == null) {
        break missingId;
      }

      id = R.id.headerSubheadingTv;
      TextView headerSubheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (headerSubheadingTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pointsCountTv;
      TextView pointsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsCountTv == null) {
        break missingId;
      }

      id = R.id.stripesHeaderImage;
      ImageView stripesHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stripesHeaderImage == null) {
        break missingId;
      }

      return new ScanPointsCardBinding(alternateIdTv, barCodeImage, contentHeadingTv, contentSubheadingTv, headerSubheadingTv, nameTv, pointsCountTv, stripesHeaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
