package app.rewards4

/**
 * @param username The username of the user
 * @property rewardsStarResource Drawable for the rewards star icon
 * @param points The points the user has
 * @param pointsIconContentDescription Content description for the point icon.
 * @param headerSubtext The text displayed below the name of the user.
 * @param scanText The copy for the scan text bubble.
 * @param scanEarningText The copy for the scan earning copy.
 * @property barcode The barcode to render.
 * @param barcodeContentDescription The content description of the barcode.
 * @param alternateId The id that represents the associated user
 * @param receiptScanMessage The copy for the receipt scan message.
 * @param receiptScanCallToAction The copy for the receipt scan call to action.
 * @param pointDelayInformation The copy for the point information.
 * @param onScanReceiptClick Callback called when the user taps on the receipt scan action.
 */
public class ScanScreenScanForPointsCardState(
    public val username: String,
    public val points: String,
    public val pointsIconContentDescription: String,
    public val headerSubtext: String,
    public val scanText: String,
    public val scanEarningText: String,
    public val barcode: String?,
    public val barcodeContentDescription: String,
    public val alternateId: String,
    public val receiptScanMessage: String,
    public val receiptScanCallToAction: String,
    public val pointDelayInformation: String,
    public val onScanReceiptClick: () -> Unit,
) {
    /**
     * Same value for every instance, unlike the constructor properties, so it never makes two
     * states unequal.
     */
    public val rewardsStarResource: Int = 2131231078

    /**
     * Equality over all thirteen constructor properties plus rewardsStarResource.
     * onScanReceiptClick is included, so a state rebuilt with a fresh callback object is unequal
     * unless that object compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanScreenScanForPointsCardState) return false

        if (username != other.username) return false
        if (rewardsStarResource != other.rewardsStarResource) return false
        if (points != other.points) return false
        if (pointsIconContentDescription != other.pointsIconContentDescription) return false
        if (headerSubtext != other.headerSubtext) return false
        if (scanText != other.scanText) return false
        if (scanEarningText != other.scanEarningText) return false
        // barcode is nullable: != treats two nulls as equal and null against any value as
        // different.
        if (barcode != other.barcode) return false
        if (barcodeContentDescription != other.barcodeContentDescription) return false
        if (alternateId != other.alternateId) return false
        if (receiptScanMessage != other.receiptScanMessage) return false
        if (receiptScanCallToAction != other.receiptScanCallToAction) return false
        if (pointDelayInformation != other.pointDelayInformation) return false
        if (onScanReceiptClick != other.onScanReceiptClick) return false

        return true
    }

    /**
     * Must hash exactly the fields equals compares, so a property added to one goes into the
     * other.
     */
    override fun hashCode(): Int {
        var result = username.hashCode()
        result = 31 * result + rewardsStarResource
        result = 31 * result + points.hashCode()
        result = 31 * result + pointsIconContentDescription.hashCode()
        result = 31 * result + headerSubtext.hashCode()
        result = 31 * result + scanText.hashCode()
        result = 31 * result + scanEarningText.hashCode()
        // A null barcode hashes as 0, which keeps two null-barcode states consistent with equals
        // treating them alike.
        result = 31 * result + (barcode?.hashCode() ?: 0)
        result = 31 * result + barcodeContentDescription.hashCode()
        result = 31 * result + alternateId.hashCode()
        result = 31 * result + receiptScanMessage.hashCode()
        result = 31 * result + receiptScanCallToAction.hashCode()
        result = 31 * result + pointDelayInformation.hashCode()
        result = 31 * result + onScanReceiptClick.hashCode()
        return result
    }

    /**
     * A null barcode prints as "null" here.
     */
    override fun toString(): String {
        return "ScanScreenScanForPointsCardState(username=$username, rewardsStarResource=$rewardsStarResource, points=$points, pointsIconContentDescription=$pointsIconContentDescription, headerSubtext=$headerSubtext, scanText=$scanText, scanEarningText=$scanEarningText, barcode=$barcode, barcodeContentDescription=$barcodeContentDescription, alternateId=$alternateId, receiptScanMessage=$receiptScanMessage, receiptScanCallToAction=$receiptScanCallToAction, pointDelayInformation=$pointDelayInformation, onScanReceiptClick=$onScanReceiptClick)"
    }
}
