/*
 * Declares a disposable registry type whose companion returns the single MetadataKey stored per id
 * in a shared cache, creating it on first use while holding the cache's lock.
 */
package app.ui2

import app.metadata2.MetadataKey
import kotlin.reflect.KClass

public abstract class ScopedInstanceRegistry {
  public abstract fun dispose()

  public companion object {
    @JvmStatic
    public fun getOrCreate(id: String?, type: KClass<*>): MetadataKey {
      val cache = MetadataKey.cache;
      val sync = synchronized(cache) {
        val key = cache.getOrPut(id) { MetadataKey(id, type) };
        // An id that is already mapped to a key of another class makes check throw
        // IllegalStateException.
        check(key.keyClass == type);
        key;
      };
      return sync;
    }
  }
}
