package app.util.supplier;

/**
 * Shrunk name of GeneratedComponentManager as the dispatch fragments implement it (delivery
 * address search, schedule ahead, restaurant selection): b() is generatedComponent().
 */
public interface c_2 extends GeneratedComponentManager<Object> {

    Object b();

    @Override
    default Object get() {
        return b();
    }
}
