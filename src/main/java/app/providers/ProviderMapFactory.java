package app.providers;

import app.collections.ClassMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * Dagger's LazyClassKeyMap over the graph's view-model key map (AppGraph.createClassRegistry): the keys are class
 * names, looked up as classes.
 */
public final class ProviderMapFactory {
    public final Map<Class<?>, Object> map;

    public ProviderMapFactory(ClassMap classMap) {
        this.map = LazyClassKeyMap.of(classMap.map);
    }
}
