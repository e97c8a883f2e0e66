/*
 * Rate-limited warning for frames whose format field is -1. It records the elapsed-realtime
 * timestamp of each such frame. When five of them fall within five seconds, it logs one warning
 * about passing Bitmaps, and it logs at most one warning every five seconds. The timestamp history
 * and the last warning time are per-instance state that each call reads and updates.
 */
package app.vision;

import android.os.SystemClock;
import android.util.Log;

import logging.PhoneNumberAction;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.multi.Preconditions;
import image.buffer.ImageFrame;

// Checks the format of incoming ImageFrames via log warnings.
public final class FrameFormatChecker {

   public static final PhoneNumberAction LOGGER = new PhoneNumberAction("StreamingFormatChecker", "");
   /**
    * Holds at most five timestamps, oldest first; the oldest is evicted when a sixth is added.
    */
   public final LinkedList frameTimestamps = new LinkedList();
   /**
    * -1 means no warning has been logged yet, so the first qualifying burst always warns.
    */
   public long lastWarningTime = -1;

   public final void checkFrame(final ImageFrame frame) {
      // Only frames with format -1 are counted; any other frame returns without touching the
      // history.
      if (frame.format != -1) {
         return;
      }
      // If 5 frames were passed to detector within the last 5 seconds and it hasn't send a
      // warning in the last 5 seconds.
      long currentTime = SystemClock.elapsedRealtime();
      frameTimestamps.add(currentTime);
      if (frameTimestamps.size() > 5) {
         frameTimestamps.removeFirst();
      }
      if (frameTimestamps.size() == 5) {
         Long earliestTime = (Long) frameTimestamps.peekFirst();
         Preconditions.checkNotNull(earliestTime);
         // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 < 5000 and warn at 4000. A
         // sixth at 4500 evicts 0 and spans 3500, but comes only 500 ms after the last warning, so
         // it is suppressed.
         if (currentTime - earliestTime < 5000
                 && (lastWarningTime == -1 || currentTime - lastWarningTime >= TimeUnit.SECONDS.toMillis(5L))) {
            lastWarningTime = currentTime;
            // Level 5 is Log.WARN; the loggable check uses the logger's tag, while the message is
            // written under the literal tag.
            if (Log.isLoggable(LOGGER.tag, 5)) {
               Log.w("StreamingFormatChecker", LOGGER.prefix(
                       "ML Kit has detected that you seem to pass camera frames to the detector as a"
                               + " Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2"
                               + " API or NV21 format for (legacy) camera API and directly pass down the byte array"
                               + " to ML Kit."));
            }
         }
      }
   }
}
