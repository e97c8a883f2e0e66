/*
 * Wraps executors and merges property values into a per-key history. mergeAndStoreProperties
 * hashes each trimmed value and appends it to a comma-separated list of hashes kept per key in a
 * shared map. It then hands the serialized map to the p_2.c() executor for storage. Exceptions are
 * passed to a_2.a instead of propagating.
 */
package app.ui2

import com.google.common.util.concurrent.f0_2
import com.google.common.util.concurrent.i0_2
import com.google.common.util.concurrent.x0_2
import java.util.concurrent.Executor
import jj.j0_2
import app.crash2.a_2
import lorrirex.p_2
import app.form.v_2
import app.form.w_2

public fun wrapExecutor(executor: Executor, options: i0_2): Executor {
  // The f0_2 singleton is returned unwrapped; any other executor is wrapped in x0_2 with the
  // options.
  return if (executor === f0_2.INSTANCE) executor else x0_2(executor, options);
}

// Keeps at most the five most recent hashed values per key and persists the result.
public fun mergeAndStoreProperties(newProperties: HashMap<String?, String?>) {
  val cachedProperties = w_2.e;
  val store = w_2.a;
  if (a_2.b(w_2::class.java)) {
    return;
  } else {
    try {
      if (!w_2.c.get()) {
        store.b();
      }

      for (entry in newProperties.entries) {
        // A null key or value makes these casts throw, and the outer catch then skips all
        // remaining entries.
        val key = entry.key as String;
        val value = (entry.value as String).trim { it <= ' ' };
        val hashedValue = j0_2.J(store.c(key, value));
        if (cachedProperties.containsKey(key)) {
          val old = cachedProperties.get(key) as String?;
          val linkedList = old?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf<String>();

          val knownValues = linkedSetOf(*linkedList);
          // A hash that is already present leaves the entry unchanged, so no duplicate is
          // appended.
          if (knownValues.contains(hashedValue)) {
            continue;
          }

          val history = StringBuilder();
          // E.g. history "a,b" with new hash f becomes "a,b,f", while "a,b,c,d,e" drops a and
          // becomes "b,c,d,e,f".
          if (linkedList.size == 0) {
            history.append(hashedValue);
          } else if (linkedList.size < 5) {
            history.append(old).append(",");
            history.append(hashedValue);
          } else {
            for (index in 1 until 5) {
              history.append(linkedList[index]).append(",");
            }

            history.append(hashedValue);
            knownValues.remove(linkedList[0]);
          }

          cachedProperties.put(key, history.toString());
        } else {
          cachedProperties.put(key, hashedValue);
        }
      }

      val serializedProperties = j0_2.B(cachedProperties);
      if (a_2.b(store)) {
        return;
      } else {
        try {
          p_2.c().execute(v_2(serializedProperties, 0));
        } catch (e: Throwable) {
          a_2.a(store, e);
        }
      }
    } catch (e: Throwable) {
      a_2.a(w_2::class.java, e);
    }
  }
}
