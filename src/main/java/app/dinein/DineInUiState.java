package app.dinein;

/**
 * Both getters return null unless a subclass overrides them, so callers must handle null.
 */
public abstract class DineInUiState {
    /**
     * Nothing looked up yet, or a lookup being redone: no header and no button.
     */
    public static final DineInUiState Empty = new DineInUiState() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    public DineInButtonState getButtonState() {
        return null;
    }

    public DineInButtonState getHeader() {
        return null;
    }
}
