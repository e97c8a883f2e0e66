package generatedcomponent;

/**
 * An injected fragment that holds its own component: generatedComponent() answers it.
 */
public interface GeneratedComponentManagerHolder extends app.util.supplier.GeneratedComponentManager<Object> {}
