/*
 * Order-time UI state that carries one message string, fixed at construction.
 */
package app.ordertime;

public final class MessageState extends OrderTimeUiState {
    public final String message;

    public MessageState(String str) {
        this.message = str;
    }

}
