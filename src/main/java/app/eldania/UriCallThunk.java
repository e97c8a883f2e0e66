/*
 * invoke passes the stored Uri to one of several Braze image, web view, action or image loader
 * calls chosen by id. Ids 0 to 8 each select one call, and every other id runs
 * DefaultBrazeImageLoader.g.
 */
package app.eldania;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

/** Runs one of several Braze calls on a captured Uri, chosen by id. */
public final class UriCallThunk implements Function0 {

   /**
    * Final, so the chosen call is fixed for the lifetime of the instance.
    */
   public final int id;
   public final Uri uri;


   public UriCallThunk(Uri uri, int id) {
      super();
      this.id = id;
      this.uri = uri;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return BrazeImageUtils.k(this.uri);
      case 1:
         return BrazeImageUtils.c(this.uri);
      case 2:
         return BrazeImageUtils.i(this.uri);
      case 3:
         return BrazeWebViewClient.b(this.uri);
      case 4:
         return BrazeWebViewClient.g(this.uri);
      case 5:
         return UriAction.i(this.uri);
      case 6:
         return BrazeActionParser.g(this.uri);
      case 7:
         return BrazeActionParser.f(this.uri);
      case 8:
         return BrazeActionParser.i(this.uri);
      // Reached by id 9 and by every id outside 0 to 8.
      default:
         return DefaultBrazeImageLoader.g(this.uri);
      }
   }
}
