package app.builders;

import app.collections.ClassMap;
import com.google.common.collect.ImmutableMap;

/**
 * Guava's ImmutableMap.Builder as the graph's view-model key map uses it (AppGraph.createClassRegistry): made with
 * the expected size, filled with put, finished with build(true), which fails on a key put twice.
 */
public final class MapBuilder {
    private final ImmutableMap.Builder<String, Object> builder;

    public MapBuilder(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public MapBuilder put(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    /** The map; with throwIfDuplicateKeys a key put twice fails, else the last value put wins. */
    public ClassMap build(boolean throwIfDuplicateKeys) {
        return new ClassMap(throwIfDuplicateKeys ? builder.buildOrThrow() : builder.buildKeepingLast());
    }
}
