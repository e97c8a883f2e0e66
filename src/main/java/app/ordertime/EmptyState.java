/*
 * Order-time UI state with no data, shared through its INSTANCE field.
 */
package app.ordertime;

public final class EmptyState extends OrderTimeUiState {
    public static final EmptyState INSTANCE = new EmptyState();
}
