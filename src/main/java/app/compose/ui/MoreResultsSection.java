/*
 * Value holder for a "view more locations" section whose heading and subheading are fixed, so
 * equality, hashing and toString vary only with the wrapped button state.
 */
package app.compose.ui;

public final class MoreResultsSection {
    /**
     * Must not be null, because both equals and hashCode call methods on it directly.
     */
    public final ButtonState buttonState;

    public MoreResultsSection(ButtonState buttonState) {
        this.buttonState = buttonState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreResultsSection) {
                MoreResultsSection moreResultsSection = (MoreResultsSection) obj;
                // Equality rests only on the button state, since the texts shown by toString are
                // identical for every instance.
                if (this.buttonState.equals(moreResultsSection.buttonState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed heading and subheading fold into the constant
        return this.buttonState.hashCode() + 203264516;
    }

    public final String toString() {
        return "MoreResultsSection(heading=View More Locations?, subheading=Try switching to pick-up to view more location options., buttonState=" + this.buttonState + ")";
    }
}
