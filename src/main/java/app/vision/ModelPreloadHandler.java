/*
 * One class with two roles, exposed through separate singletons. As an OnFailureListener it logs
 * model-preload failures at error level under the MobileVisionBase tag, and FAILURE_LISTENER is
 * the instance MobileVisionBase attaches to its preload task. As a HeaderProvider it looks up all
 * ResourceUtils components and returns a new handler only when none are found.
 */
package app.vision;

import android.util.Log;

import logging.PhoneNumberAction;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.protobuf.p0_2;

import app.bitmap.ViewModelLazy;

import components.HeaderProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloadHandler implements OnFailureListener, HeaderProvider {
   public static final ModelPreloadHandler FAILURE_LISTENER;
   public static final ModelPreloadHandler PRELOADER;
   static {
      FAILURE_LISTENER = new ModelPreloadHandler();
      PRELOADER = new ModelPreloadHandler();
   }

   @Override
   public Object createComponent(final ViewModelLazy lazy) {
      Set set = lazy.getAll(ResourceUtils.class);
      ModelPreloadHandler handler = new ModelPreloadHandler();
      new HashMap<>();
      new HashMap<>();
      Iterator iterator = set.iterator();
      // A non-empty set makes p0_2.D build a throwable from the iterator, which is thrown; only an
      // empty set reaches the return.
      if (iterator.hasNext()) {
         throw p0_2.D(iterator);
      }
      return handler;
   }

   @Override
   public void onFailure(Exception exc) {
      final PhoneNumberAction logger = MobileVisionBase.LOGGER;
      // Level 6 is Log.ERROR; nothing is logged when that level is disabled for the tag.
      if (Log.isLoggable(logger.tag, 6)) {
         Log.e("MobileVisionBase", logger.prefix("Error preloading model resource"), exc);
      }
   }
}
