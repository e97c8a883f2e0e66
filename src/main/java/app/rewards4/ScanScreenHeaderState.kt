package app.rewards4

/**
 * The presentation state for the header portion of the scan screen
 *
 * @param title the title of the header
 * @param onBackClicked invoked when the back button is clicked in the header
 */
public class ScanScreenHeaderState(
    public val title: String,
    public val onBackClickedContentDescription: String,
    public val onBackClicked: () -> Unit,
) {
    /**
     * Hand-written equality over all three properties. onBackClicked counts too, so two states
     * with the same text are unequal unless their callbacks compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanScreenHeaderState) return false

        if (title != other.title) return false
        if (onBackClicked != other.onBackClicked) return false
        if (onBackClickedContentDescription != other.onBackClickedContentDescription) return false

        return true
    }

    /**
     * Hashes exactly the fields equals checks, so equal states always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + onBackClicked.hashCode()
        result = 31 * result + onBackClickedContentDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanScreenHeaderState(title=$title, onBackClicked=$onBackClicked, onBackClickedContentDescription=$onBackClickedContentDescription)"
    }
}
