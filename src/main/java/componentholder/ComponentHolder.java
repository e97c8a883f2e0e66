package componentholder;

/**
 * An injected fragment that holds its own component: generatedComponent() answers it.
 */
public interface ComponentHolder extends app.util.supplier.GeneratedComponentManager<Object> {}
