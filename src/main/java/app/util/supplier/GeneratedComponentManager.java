package app.util.supplier;

/**
 * A holder of a hand-built component (an activity, fragment or application). Implementers answer
 * either generatedComponent() or get(); each default answers through the other. Extending Hilt's
 * interface lets EntryPoints and the default view-model factories reach the component.
 */
public interface GeneratedComponentManager<T> extends Supplier, dagger.hilt.internal.GeneratedComponentManager<T> {

    @Override
    @SuppressWarnings("unchecked")
    default T generatedComponent() {
        return (T) get();
    }

    @Override
    default Object get() {
        return generatedComponent();
    }
}
