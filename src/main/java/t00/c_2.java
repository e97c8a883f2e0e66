package t00;

/**
 * Shrunk name of the component-holder interface, kept for the Java Hilt bases that implement it:
 * b() is generatedComponent().
 */
public interface c_2 extends app.util.supplier.GeneratedComponentManager<Object> {

    Object b();

    @Override
    default Object generatedComponent() {
        return b();
    }
}
