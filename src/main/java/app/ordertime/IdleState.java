/*
 * Order-time UI state with no data, shared through its INSTANCE field.
 */
package app.ordertime;

public final class IdleState extends OrderTimeUiState {
    public static final IdleState INSTANCE = new IdleState();
}
