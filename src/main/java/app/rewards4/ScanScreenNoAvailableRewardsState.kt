package app.rewards4

/**
 * The content to show when there are no rewards available
 *
 * @param title the title to show when there are no rewards available
 * @param description the description to show when there are no rewards available
 */
public class ScanScreenNoAvailableRewardsState(
    public val title: String,
    public val description: String,
    public val iconContentDescription: String,
) {
    /**
     * Plain value equality: all three strings must match, so a change to iconContentDescription
     * alone gives an unequal state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanScreenNoAvailableRewardsState) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (iconContentDescription != other.iconContentDescription) return false

        return true
    }

    /**
     * Combines the same three fields as equals; a new property must go into both.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconContentDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanScreenNoAvailableRewardsState(title=$title, description=$description, iconContentDescription=$iconContentDescription)"
    }
}
