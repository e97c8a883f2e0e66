package u00;

/**
 * Shrunk name of a scoped provider: the retained component's lifecycle binding.
 */
public interface d_2 extends dagger.internal.Provider<Object> {}
