/*
 * Success marker with a shared instance; equals and hashCode ignore the mutable message field, so
 * any two instances match whatever message they hold.
 */
package app.checkout.state;

public final class SavedSuccessState {
    public static final SavedSuccessState instance = new SavedSuccessState();
    public String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedSuccessState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -539853386;
    }

    @Override
    public final String toString() {
        return "SavedSuccess";
    }
}
