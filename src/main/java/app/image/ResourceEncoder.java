/*
 * Declares an encoder that writes data to a file under the given Options and returns a boolean.
 */
package app.image;

import java.io.File;

public interface ResourceEncoder {
  boolean encode(Object data, File file, Options options);
}
