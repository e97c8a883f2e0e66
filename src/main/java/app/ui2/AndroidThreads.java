/*
 * Helpers for the main thread: comparing the current thread with the main looper's, running a
 * Runnable there, and building an h5.o_2 from a context.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public abstract class AndroidThreads {
   public static void assertMainThread() {
      vl.t9_2.g("Not in application's main thread", isMainThread());
   }

   public static final h5.o_2 createLoader(Context context) {
      c10.n_2 contextHolder = new c10.n_2();
      contextHolder.a = context.getApplicationContext();
      // Below API 31 the adjustment is 0 and h5.y_2 is not consulted.
      int adjustment = Build.VERSION.SDK_INT >= 31 ? h5.y_2.a.a(context) : 0;
      h5.b_2 options = new h5.b_2(adjustment);
      return new h5.o_2(contextHolder, options);
   }

   public static boolean isMainThread() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

   public static void runOnMainThread(Runnable r) {
      if (isMainThread()) {
         r.run();
      } else {
         String message = "Unable to post to main thread";
         Handler handler = new Handler(Looper.getMainLooper());
         // Handler.post returns false when the Runnable could not be queued; that result goes to
         // vl.t9_2.g along with the message.
         vl.t9_2.g(message, handler.post(r));
      }
   }
}
