/*
 * Holds the chosen values for Option keys in a KeyValueMap and falls back to an option's default
 * when no value is set. As a CacheKey it hashes each stored key and value into a digest, and its
 * equality and hash follow the map's contents.
 */
package app.image;

import java.security.MessageDigest;

import maps.KeyValueMap;

public final class Options implements CacheKey {
  public final KeyValueMap values = new KeyValueMap(0);

  public Object getValue(Option option) {
    // Checks containsKey rather than testing get for null, so a stored null overrides the default;
    // an unset option whose default is 5 yields 5.
    Object value =
        values.containsKey(option)
            ? values.get(option)
            : option.value;
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Digest input follows the map's index order, and each updater receives the UTF-8 key bytes
    // cached on the Option, which is shared by every Options that holds it.
    for (int i = 0; i < values.size; i++) {
      Option option = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      CacheKeyUpdater updater = option.updater;
      // Key bytes are computed once and reused.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }
}
