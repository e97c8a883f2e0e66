package app.image;

import java.security.MessageDigest;

/**
 * Options calls this once per stored option, passing that option's cached key bytes.
 */
public interface CacheKeyUpdater {

  /**
   * Feeds an {@link Option}'s key bytes and value into the digest.
   */
  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
