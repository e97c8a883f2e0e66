/*
 * Wraps an image stream and returns its first two bytes unchanged, then the bytes of EXIF_SEGMENT,
 * then the stored orientation byte, then the rest of the wrapped stream. position counts the bytes
 * handed out so far and decides which of those four sources the next byte comes from. Both read
 * methods and skip advance position, so mixing them keeps the offsets in step. Mark and reset are
 * unsupported because position could not be restored.
 */
package app.fetch;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import text.StringHelper;

/**
 * Inserts an EXIF segment carrying a fixed orientation right after the first
 * two bytes of the wrapped stream.
 */
public final class OrientationInputStream extends FilterInputStream {

   /** Offset of the orientation byte: two leading bytes plus the segment. */
   public static final int ORIENTATION_POSITION;
   /**
    * Bytes returned or skipped so far; values from 2 through 30 index into EXIF_SEGMENT at
    * position - 2.
    */
   public int position;
   public final byte orientation;
   public static final byte[] EXIF_SEGMENT;


   public OrientationInputStream(InputStream in, int orientation) {
      super(in);
      // Accepts -1 through 8; any other value is rejected before the stream is used.
      if(orientation < -1 || orientation > 8) {
         throw new IllegalArgumentException(StringHelper.concat("Cannot add invalid orientation: ", orientation));
      }

      this.orientation = (byte)orientation;
   }

   static {
      // The array holds 29 bytes, so 2 leading bytes plus 29 puts the orientation byte at offset
      // 31.
      byte[] segment = new byte[]{(byte)-1, -31, (byte)0, (byte)28, (byte)69, (byte)120, (byte)105, (byte)102, (byte)0, (byte)0, (byte)77, (byte)77, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)8, (byte)0, (byte)1, (byte)1, (byte)18, (byte)0, (byte)2, (byte)0, (byte)0, (byte)0, (byte)1, (byte)0};
      EXIF_SEGMENT = segment;
      ORIENTATION_POSITION = 31;
   }

   @Override
   public final void mark(int readLimit) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final int read() throws IOException {
      int position = this.position;
      int value;
      // Example: position 0 or 1 reads from the wrapped stream, 2 returns EXIF_SEGMENT[0], 30
      // returns EXIF_SEGMENT[28], 31 returns the orientation, and 32 or more reads the wrapped
      // stream again.
      if(position >= 2) {
         int orientationPosition = ORIENTATION_POSITION;
         if(position <= orientationPosition) {
            if(position == orientationPosition) {
               value = this.orientation;
            } else {
               // Masking with 0xff keeps negative bytes in the 0 to 255 range that read() must
               // return.
               value = EXIF_SEGMENT[position - 2] & 0xff;
            }
         } else {
            value = super.read();
         }
      } else {
         value = super.read();
      }

      // position stays put at end of stream, so a later read at the same point gives the same
      // answer.
      if(value != -1) {
         this.position++;
      }

      return value;
   }

   @Override
   public final void reset() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final long skip(long count) throws IOException {
      // Only bytes skipped in the wrapped stream are counted, and the skip itself goes to the
      // wrapped stream even while position is inside the inserted bytes.
      long skipped = super.skip(count);
      if(skipped > 0L) {
         this.position = (int)(this.position + skipped);
      }

      return skipped;
   }

   @Override
   public final int read(byte[] bytes, int offset, int length) throws IOException {
      int position = this.position;
      int orientationPosition = ORIENTATION_POSITION;
      int read;
      if(position > orientationPosition) {
         read = super.read(bytes, offset, length);
      } else if(position == orientationPosition) {
         // Exactly one byte, the orientation, is returned at offset 31.
         bytes[offset] = this.orientation;
         read = 1;
      } else if(position < 2) {
         // Asks for at most 2 - position bytes, so the inserted bytes start right after the second
         // original byte; for example, at position 1 it reads at most 1 byte.
         read = super.read(bytes, offset, 2 - position);
      } else {
         // Copies up to the orientation byte and no further; for example, at position 10 with
         // length 64 it copies 21 bytes from EXIF_SEGMENT starting at index 8.
         read = Math.min(orientationPosition - position, length);
         int segmentOffset = this.position - 2;
         System.arraycopy(EXIF_SEGMENT, segmentOffset, bytes, offset, read);
      }

      if(read > 0) {
         this.position += read;
      }

      return read;
   }

}
