// View binding of layout view_cart_order_type, as the view binder generates it.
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

/**
 * Holds one order-type row: its LinearLayout root, a check image, the type's icon, and the title
 * and subtitle texts. Unlike the other banners here, no field shares the root.
 */
public final class ViewCartOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both images are required, so a layout without the check image makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final ImageView checkedImg;

  @NonNull
  public final ImageView orderTypeImg;

  @NonNull
  public final TextView orderTypeSubtitleTv;

  @NonNull
  public final TextView orderTypeTitleTv;

  /**
   * The parameters follow the order of the root, then the four children in the order bind looks
   * them up; each field is set straight from its argument.
   */
  public ViewCartOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkedImg, @NonNull ImageView orderTypeImg, @NonNull TextView orderTypeSubtitleTv, @NonNull TextView orderTypeTitleTv) {
    this.rootView = rootView;
    this.checkedImg = checkedImg;
    this.orderTypeImg = orderTypeImg;
    this.orderTypeSubtitleTv = orderTypeSubtitleTv;
    this.orderTypeTitleTv = orderTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent give layout params without adding the view; the
    // addView below runs only for attachToParent true, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_cart_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartOrderTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in order (checkedImg, orderTypeImg, subtitle, title), and each overwrites
    // id first, so the break after a null leaves id on that view, e.g. orderTypeSubtitleTv when
    // only it is missing.
    missingId: {
      id = R.id.checkedImg;
      ImageView checkedImg = ViewBindings.findChildViewById(rootView, id);
      if (checkedImg == null) {
        break missingId;
      }

      id = R.id.orderTypeImg;
      ImageView orderTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeImg == null) {
        break missingId;
      }

      id = R.id.orderTypeSubtitleTv;
      TextView orderTypeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.orderTypeTitleTv;
      TextView orderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, only once all four children were found, and throws
      // ClassCastException for any other root type.
      return new ViewCartOrderTypeBinding((LinearLayout) rootView, checkedImg, orderTypeImg, orderTypeSubtitleTv, orderTypeTitleTv);
    }
    // The resource name of the missing id, in package:id/entry form, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
