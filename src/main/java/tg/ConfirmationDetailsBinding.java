// View binding of layout view_confirmation_details, as the view binder generates it.
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public final class ConfirmationDetailsBinding {
  /**
   * Each field holds a view found under the root passed to bind, and none is null when bind
   * creates the instance, because bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final FrameLayout callLayout;

  @NonNull
  public final LinearLayout carDetailsLayout;

  @NonNull
  public final TextView carDetailsTv;

  @NonNull
  public final ImageView orderTypeImg;

  @NonNull
  public final Button phoneNumberBtn;

  @NonNull
  public final TextView pickupDescriptionTv;

  @NonNull
  public final TextView pickupTypeTv;

  /**
   * Stores the views exactly as given, with no checks, so a caller that builds one directly
   * instead of through bind is the one keeping the non-null annotations true.
   */
  public ConfirmationDetailsBinding(@NonNull FrameLayout callLayout, @NonNull LinearLayout carDetailsLayout, @NonNull TextView carDetailsTv, @NonNull ImageView orderTypeImg, @NonNull Button phoneNumberBtn, @NonNull TextView pickupDescriptionTv, @NonNull TextView pickupTypeTv) {
    this.callLayout = callLayout;
    this.carDetailsLayout = carDetailsLayout;
    this.carDetailsTv = carDetailsTv;
    this.orderTypeImg = orderTypeImg;
    this.phoneNumberBtn = phoneNumberBtn;
    this.pickupDescriptionTv = pickupDescriptionTv;
    this.pickupTypeTv = pickupTypeTv;
  }

  @NonNull
  public static ConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params, so the inflated root carries none until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here; the parent, if given, only supplies layout params
    // for the root. Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_confirmation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, and the first view not found jumps past the return with id
    // still holding that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.callLayout;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but another class fails with ClassCastException rather than the NullPointerException
      // below.
      FrameLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.carDetailsLayout;
      LinearLayout carDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsLayout == null) {
        break missingId;
      }

      id = R.id.carDetailsTv;
      TextView carDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsTv == null) {
        break missingId;
      }

      id = R.id.orderTypeImg;
      ImageView orderTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeImg == null) {
        break missingId;
      }

      id = R.id.phoneNumberBtn;
      Button phoneNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberBtn == null) {
        break missingId;
      }

      id = R.id.pickupDescriptionTv;
      TextView pickupDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupDescriptionTv == null) {
        break missingId;
      }

      id = R.id.pickupTypeTv;
      TextView pickupTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTypeTv == null) {
        break missingId;
      }

      return new ConfirmationDetailsBinding(callLayout, carDetailsLayout, carDetailsTv, orderTypeImg, phoneNumberBtn, pickupDescriptionTv, pickupTypeTv);
    }
    // getResourceName gives the package:type/entry form; for example, if orderTypeImg were absent,
    // the first three lookups pass and the message ends in <package>:id/orderTypeImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
