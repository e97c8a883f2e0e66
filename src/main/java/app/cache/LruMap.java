package app.cache;

import com.google.android.gms.common.api.internal.r0_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map whose size is capped by config.b, checked after every insert.
 */
public final class LruMap extends LinkedHashMap {
    public final r0_2 config;

    // Access-ordered map that drops its eldest entry once the configured limit is exceeded
    public LruMap(r0_2 registry, int maxSize) {
        super(maxSize, 0.75f, true);
        this.config = registry;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Runs after each put, so the map settles at no more than config.b entries.
        return size() > config.b;
    }
}
