package app.rewards4

import app.loyalty.model.RedeemableBackground

/**
 * The state to show in the scan to redeem reward card.
 *
 * @param imageUrl A url for the reward image
 * @property rewardsStarResource Drawable id for the points icon.
 * @param points The formatted points of the associated reward.
 * @param pointsIconContentDescription The content description for the point icon.
 * @param title The title of the reward.
 * @param barcode The barcode to render to the reward card.
 * @param barcodeContentDescription The content description of the barcode.
 * @param viewDetailsText The text that shows for the view details button.
 * @param onViewDetailsClick The callback invoked when the view details button is selected.
 */
public class ScanScreenRewardCardState(
    public val imageUrl: String,
    public val rewardBackground: RedeemableBackground,
    public val points: String,
    public val pointsIconContentDescription: String,
    public val title: String,
    public val barcode: String,
    public val barcodeContentDescription: String,
    public val viewDetailsText: String,
    public val onViewDetailsClick: () -> Unit,
) {
    /**
     * Fixed for every instance rather than passed in, so it never makes two states differ or
     * changes the hash between them.
     */
    public val rewardsStarResource: Int = 2131231076

    /**
     * Compares every constructor property plus rewardsStarResource. rewardBackground uses
     * RedeemableBackground's own equals. onViewDetailsClick counts too, so states built with
     * separate callback objects are unequal unless those objects compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanScreenRewardCardState) return false

        if (imageUrl != other.imageUrl) return false
        if (rewardBackground != other.rewardBackground) return false
        if (rewardsStarResource != other.rewardsStarResource) return false
        if (points != other.points) return false
        if (pointsIconContentDescription != other.pointsIconContentDescription) return false
        if (title != other.title) return false
        if (barcode != other.barcode) return false
        if (barcodeContentDescription != other.barcodeContentDescription) return false
        if (viewDetailsText != other.viewDetailsText) return false
        if (onViewDetailsClick != other.onViewDetailsClick) return false

        return true
    }

    /**
     * Must cover the same fields as equals. rewardsStarResource is already an Int, so it is added
     * directly without hashCode().
     */
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + rewardBackground.hashCode()
        result = 31 * result + rewardsStarResource
        result = 31 * result + points.hashCode()
        result = 31 * result + pointsIconContentDescription.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + barcodeContentDescription.hashCode()
        result = 31 * result + viewDetailsText.hashCode()
        result = 31 * result + onViewDetailsClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScanScreenRewardCardState(imageUrl=$imageUrl, rewardBackground=$rewardBackground, rewardsStarResource=$rewardsStarResource, points=$points, pointsIconContentDescription=$pointsIconContentDescription, title=$title, barcode=$barcode, barcodeContentDescription=$barcodeContentDescription, viewDetailsText=$viewDetailsText, onViewDetailsClick=$onViewDetailsClick)"
    }
}
