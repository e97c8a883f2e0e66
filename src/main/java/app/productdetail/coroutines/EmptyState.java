/*
 * Stateless singleton screen state. Equality is by reference, because neither it nor
 * LocationDetailState2 overrides equals.
 */
package app.productdetail.coroutines;

public final class EmptyState extends LocationDetailState2 {
    public static final EmptyState INSTANCE = new EmptyState();
}
