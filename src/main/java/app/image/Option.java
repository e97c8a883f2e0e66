/*
 * Names a setting by a non-empty string key, with a default value and an updater that writes the
 * setting into a cache digest. Equality and hashing use the key alone.
 */
package app.image;

import android.text.TextUtils;

import helpers.CommonHelpers;
import updaters.SwitchingCacheKeyUpdater;

public final class Option {
  public static final SwitchingCacheKeyUpdater NO_OP_UPDATER = new SwitchingCacheKeyUpdater(28);

  public final String key;
  public final Object value;
  public final CacheKeyUpdater updater;
  public volatile byte[] keyBytes;

  public Option(String key, Object value, CacheKeyUpdater updater) {
    // TextUtils.isEmpty is true for null or a zero-length string, so both are rejected, while a
    // blank key such as " " is accepted.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Returns a new {@link Option} with the given default value and key.
   */
  public static Option of(Object value, String key) {
    return new Option(key, value, NO_OP_UPDATER);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option other = (Option) o;
      // The value and the updater are ignored here, so two options with the same key are equal
      // even when their defaults differ.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return CommonHelpers.appendStrings(new StringBuilder("Option{key='"), key, "'}");
  }

}
