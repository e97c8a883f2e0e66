/*
 * Stateless singleton screen state, compared by reference because equals is not overridden.
 */
package app.productdetail.coroutines;

public final class LoadingState extends LocationDetailState2 {
    public static final LoadingState INSTANCE = new LoadingState();
}
