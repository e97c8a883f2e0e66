package app.collections;

import com.google.common.collect.ImmutableMap;

/** The graph's view-model key map as MapBuilder builds it: class names to values, fixed once built. */
public final class ClassMap {
    public final ImmutableMap<String, Object> map;

    public ClassMap(ImmutableMap<String, Object> map) {
        this.map = map;
    }
}
