/*
 * Checked IOException for decode failures, built from a message and a cause.
 */
package app.image;

import java.io.IOException;

public final class DecodeException extends IOException {
  private static final long serialVersionUID = 1;

  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
