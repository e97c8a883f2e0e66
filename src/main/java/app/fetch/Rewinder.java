/*
 * Makes fetched data readable again. Kind 1 returns data unchanged, kind 2 wraps an InputStream in
 * a PooledBufferedInputStream marked at its start and resets it on rewind, and kind 4 holds an
 * inner kind-3 Rewinder around a ParcelFileDescriptor and seeks it to offset 0. cleanup releases
 * the buffered stream for kind 2 and does nothing for the other kinds.
 */
package app.fetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import pools.ArrayPool;
import streams.PooledBufferedInputStream;

/**
 * Kind 1 hands back its data unchanged, kind 2 resets a buffered stream and
 * kind 4 seeks a wrapped file descriptor back to its start.
 */
public final class Rewinder implements DataRewinder {

   /**
    * Shared factory with kind 0, whose rewinders return data as given.
    */
   public static final RewinderFactory FACTORY = new RewinderFactory(0);
   public final Object data;
   public final int kind;


   public Rewinder(InputStream inputStream, ArrayPool pool) {
      super();
      this.kind = 2;
      // Mark limit 5242880 is 5 MiB (5 × 1024 × 1024); under the InputStream mark contract, reset
      // can return to the start only if no more than that many bytes have been read since the
      // mark.
      this.data = new PooledBufferedInputStream(inputStream, pool);
      ((PooledBufferedInputStream)this.data).mark(5242880);
   }

   public Rewinder(ParcelFileDescriptor descriptor) {
      super();
      this.kind = 4;
      // The descriptor is kept inside an inner Rewinder of kind 3, so rewindDescriptor must unwrap
      // two levels to reach it.
      this.data = new Rewinder((Object)descriptor, 3);
   }

   public Rewinder(Object data, int kind) {
      super();
      this.kind = kind;
      this.data = data;
   }

   public Rewinder() {
      super();
      this.kind = 0;
      this.data = new HashMap<>();
   }

   private final void doNothing() {}

   private final void doNothingElse() {}

   @Override
   public final void cleanup() {
      // Only kind 2 owns a pooled buffer to release; the other kinds leave their data open for the
      // caller.
      switch(this.kind) {
      case 1:
         break;
      case 2:
         ((PooledBufferedInputStream)this.data).release();
         break;
      default:
         return;
      }

   }

   @Override
   public final Object rewind() {
      switch(this.kind) {
      case 1:
         return this.data;
      case 2:
         PooledBufferedInputStream stream = (PooledBufferedInputStream)this.data;
         // Resetting goes back to the mark set in the constructor, so the same stream object is
         // returned at its start.
         stream.reset();
         return stream;
      default:
         return rewindDescriptor();
      }
   }

   public ParcelFileDescriptor rewindDescriptor() {
      // Assumes data is a Rewinder whose data is a ParcelFileDescriptor, as the descriptor
      // constructor builds it.
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor)((Rewinder)this.data).data;
      try {
         // SEEK_SET with offset 0 moves the file position to the start, and the same descriptor
         // object is then returned.
         Os.lseek(descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
         return descriptor;
      } catch (ErrnoException e) {
         // Thrown as a checked IOException without declaring it.
         throw rethrowUnchecked(new IOException(e));
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
