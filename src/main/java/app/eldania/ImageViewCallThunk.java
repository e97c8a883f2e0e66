package app.eldania;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/** Runs one of two Braze image calls on a captured view, chosen by id. */
public final class ImageViewCallThunk implements Function0 {

   public final ImageView imageView;
   public final int id;


   public ImageViewCallThunk(ImageView imageView, int id) {
      super();
      this.id = id;
      this.imageView = imageView;
   }

   @Override
   public final Object invoke() {
      // Id 0 picks the first call. Any other id, not only 1, picks the second.
      switch(this.id) {
      case 0:
         return BrazeImageUtils.l(this.imageView);
      default:
         return BrazeImageUtils.q(this.imageView);
      }
   }
}
