package app.dinein;

/**
 * Both getters return null unless a subclass overrides them, so callers must handle null.
 */
public abstract class DineInUiState {
    public DineInButtonState getButtonState() {
        return null;
    }

    public DineInButtonState getHeader() {
        return null;
    }
}
