package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that identifies cache entries.
 *
 * <p>Implementations must provide {@link #equals(Object)} and {@link #hashCode()}.
 */
public interface CacheKey {
  /**
   * Options encodes every option key with this charset, so changing it changes all disk cache
   * keys.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Passes the bytes that identify this key to the given {@link MessageDigest}.
   */
  void updateDiskCacheKey(MessageDigest messageDigest);

  boolean equals(Object o);

  int hashCode();
}
