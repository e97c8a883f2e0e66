/*
 * Collects written bytes in a 65536-byte array taken from an ArrayPool and writes them to the
 * FileOutputStream whenever the array fills or flush is called. count is the number of pending
 * bytes in buffer. close flushes, closes the file stream and returns the array to the pool, after
 * which buffer is null.
 */
package app.fetch;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pools.ArrayPool;

/** Buffers writes to a file in an array borrowed from a pool and gives it back on close. */
public final class PooledBufferOutputStream extends OutputStream {

   public final ArrayPool pool;
   public byte[] buffer;
   /**
    * Number of bytes in buffer not yet written to out; it goes back to 0 after each write-through.
    */
   public int count;
   public final FileOutputStream out;


   public PooledBufferOutputStream(FileOutputStream out, ArrayPool pool) {
      this.out = out;
      this.pool = pool;
      // Asks the pool for a byte array of size 65536 and uses the array's actual length, not that
      // number, as the capacity checks below.
      this.buffer = (byte[])pool.get(byte[].class, 65536);
   }

   @Override
   public final void close() throws IOException {
      OutputStream out = this.out;
      try {
         // The finally block closes the file stream even when flushing throws.
         flush();
      } finally {
         out.close();
      }

      // The array goes back to the pool only after the file stream is closed, and buffer is set to
      // null so it cannot be returned twice.
      byte[] buffer = this.buffer;
      if(buffer != null) {
         this.pool.put(buffer);
         this.buffer = null;
      }
   }

   @Override
   public final void flush() throws IOException {
      final int count = this.count;
      final OutputStream out = this.out;
      if(count > 0) {
         out.write(this.buffer, 0, count);
         this.count = 0;
      }

      // out is flushed even when no bytes were pending.
      out.flush();
   }

   @Override
   public final void write(int n) throws IOException {
      final byte[] buffer = this.buffer;
      final int count = this.count;
      final int next = count + 1;
      this.count = next;
      buffer[count] = (byte)n;
      // The byte is stored first; once the array is full, all of it is written and count restarts
      // at 0.
      if(next == buffer.length && next > 0) {
         this.out.write(buffer, 0, next);
         this.count = 0;
      }

   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      this.write(bytes, 0, bytes.length);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      int written = 0;
      do {
         int remaining = length - written;
         int start = offset + written;
         int count = this.count;
         OutputStream out = this.out;
         // Large writes skip the buffer while it is empty.
         if(count == 0 && remaining >= this.buffer.length) {
            out.write(bytes, start, remaining);
            return;
         }

         // Example: with 65536-byte buffer, count 65000 and 1000 bytes to write, 536 are copied
         // and flushed, then the loop copies the remaining 464.
         int chunk = Math.min(remaining, this.buffer.length - count);
         System.arraycopy(bytes, start, this.buffer, this.count, chunk);
         int filled = this.count + chunk;
         this.count = filled;
         written += chunk;
         byte[] buffer = this.buffer;
         // A full buffer is written at once, so the next loop pass starts with count 0 and may
         // take the direct path for a large remainder.
         if(filled == buffer.length && filled > 0) {
            out.write(buffer, 0, filled);
            this.count = 0;
         }
      } while(written < length);
   }
}
