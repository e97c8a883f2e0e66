/*
 * Declares a parser that reads an image's type from either a stream or a buffer, and reads its
 * orientation from a stream with a ByteArrayPool supplied.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.ByteArrayPool;

public interface ImageHeaderParser {
  ImageHeaderParser$ImageType getTypeFromStream(InputStream is) throws IOException;
  ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;
  int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException;
}
