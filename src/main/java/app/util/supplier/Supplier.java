package app.util.supplier;

public interface Supplier {

    Object get();

    /** The held component, under the name the component lookups unwrap a holder with. */
    default Object component() {
        return get();
    }
}
