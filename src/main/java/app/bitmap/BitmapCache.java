/*
 * Keeps a base URL, a key-to-entry map and the application context for loading images. It lets
 * callers set the bitmap on an entry that already exists, under one lock shared by every instance.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import images.CacheEntry;

public final class BitmapCache {
   /**
    * This is static, so all BitmapCache instances synchronize on the same monitor when they write
    * bitmaps.
    */
   public static final Object LOCK = new Object();
   public final Context appContext;
   public final String baseUrl;
   public final Map entries;

   public BitmapCache(Drawable.Callback callback, String url, Map entries) {
      // Character 47 is '/'. A non-empty URL without a trailing slash gets one, so "img/icons"
      // becomes "img/icons/". A null or empty URL is stored as given.
      if(!TextUtils.isEmpty(url) && url.charAt(url.length() - 1) != 47) {
         url = url + "/";
      }

      this.baseUrl = url;
      this.entries = entries;
      // Only a View callback supplies a context, and the application context is taken from it
      // rather than the View's own; any other callback leaves the field null.
      if(callback instanceof View) {
         this.appContext = ((View)callback).getContext().getApplicationContext();
      } else {
         this.appContext = null;
      }

   }

   public final void setBitmap(String key, Bitmap bitmap) {
      synchronized(LOCK) {
         // The key must already map to a CacheEntry; otherwise get returns null and the assignment
         // throws NullPointerException.
         CacheEntry entry = (CacheEntry)this.entries.get(key);
         entry.bitmap = bitmap;
      }
   }
}
