/*
 * Holds the thirteen nullable string fields of a redemption record, from ids and status to
 * timestamps, image, message and tracking code, with equality, hashing and text built over all of
 * them. Any field may be null, and two instances are equal only when each field matches, null
 * matching null.
 */
package app.graphql

class CreateRedemption(
    val redemptionId: String?,
    val redemptionStatus: String?,
    val createdAt: String?,
    val redeemableId: String?,
    val redeemableName: String?,
    val redeemedValue: String?,
    val redemptionImageUrl: String?,
    val redemptionMessage: String?,
    val redeemableDescription: String?,
    val locationId: String?,
    val updatedAt: String?,
    val redemptionTrackingCode: String?,
    val expiringAt: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateRedemption) return false
        // Kotlin's != on String? is null-safe, so a field missing on both sides counts as a match
        // rather than throwing.
        if (redemptionId != other.redemptionId) return false
        if (redemptionStatus != other.redemptionStatus) return false
        if (createdAt != other.createdAt) return false
        if (redeemableId != other.redeemableId) return false
        if (redeemableName != other.redeemableName) return false
        if (redeemedValue != other.redeemedValue) return false
        if (redemptionImageUrl != other.redemptionImageUrl) return false
        if (redemptionMessage != other.redemptionMessage) return false
        if (redeemableDescription != other.redeemableDescription) return false
        if (locationId != other.locationId) return false
        if (updatedAt != other.updatedAt) return false
        if (redemptionTrackingCode != other.redemptionTrackingCode) return false
        if (expiringAt != other.expiringAt) return false
        return true
    }

    override fun hashCode(): Int {
        // Nullable hashCode gives 0 for a null field, so an all-null redemption hashes to 0;
        // otherwise each step is 31 times the running value plus the next field's hash, wrapping
        // on Int overflow, e.g. hashes 1 and 2 for the first two fields give 33.
        var result = redemptionId.hashCode()
        result = 31 * result + redemptionStatus.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + redeemableId.hashCode()
        result = 31 * result + redeemableName.hashCode()
        result = 31 * result + redeemedValue.hashCode()
        result = 31 * result + redemptionImageUrl.hashCode()
        result = 31 * result + redemptionMessage.hashCode()
        result = 31 * result + redeemableDescription.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + redemptionTrackingCode.hashCode()
        result = 31 * result + expiringAt.hashCode()
        return result
    }

    /**
     * A null field prints as the word null, since string templates render a null String? that way.
     */
    override fun toString(): String =
        "CreateRedemption(redemptionId=$redemptionId, redemptionStatus=$redemptionStatus, createdAt=$createdAt, redeemableId=$redeemableId, redeemableName=$redeemableName, redeemedValue=$redeemedValue, redemptionImageUrl=$redemptionImageUrl, redemptionMessage=$redemptionMessage, redeemableDescription=$redeemableDescription, locationId=$locationId, updatedAt=$updatedAt, redemptionTrackingCode=$redemptionTrackingCode, expiringAt=$expiringAt)"
}
