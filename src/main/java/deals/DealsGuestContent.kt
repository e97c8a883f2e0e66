/*
 * Holds the guest deals copy: header title, description and image, a bullet list title, and two
 * optional image-and-description bullets. Equality, hashing and printing cover all eight fields,
 * so two instances with the same text compare equal. The factory picks between two sets of fields
 * on the given content depending on the region's ordinal.
 */
package deals

class DealsGuestContent(
    val headerTitle: String?,
    val headerDescription: String?,
    val headerImage: String?,
    val bulletListTitle: String?,
    val bullet1Image: String?,
    val bullet1Description: String?,
    val bullet2Image: String?,
    val bullet2Description: String?
) {
    /**
     * Equality is field by field over all eight nullable strings; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealsGuestContent) return false

        if (headerTitle != other.headerTitle) return false
        if (headerDescription != other.headerDescription) return false
        if (headerImage != other.headerImage) return false
        if (bulletListTitle != other.bulletListTitle) return false
        if (bullet1Image != other.bullet1Image) return false
        if (bullet1Description != other.bullet1Description) return false
        if (bullet2Image != other.bullet2Image) return false
        if (bullet2Description != other.bullet2Description) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash in which null fields add 0, so an instance with all fields
        // null hashes to 0, consistent with equals.
        var result = headerTitle?.hashCode() ?: 0
        result = 31 * result + (headerDescription?.hashCode() ?: 0)
        result = 31 * result + (headerImage?.hashCode() ?: 0)
        result = 31 * result + (bulletListTitle?.hashCode() ?: 0)
        result = 31 * result + (bullet1Image?.hashCode() ?: 0)
        result = 31 * result + (bullet1Description?.hashCode() ?: 0)
        result = 31 * result + (bullet2Image?.hashCode() ?: 0)
        result = 31 * result + (bullet2Description?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed labels carry a "deals" prefix rather than matching the property names, so logs
     * show dealsHeaderTitle for headerTitle.
     */
    override fun toString(): String =
        "DealsGuestContent(" +
            "dealsHeaderTitle=$headerTitle, " +
            "dealsHeaderDescription=$headerDescription, " +
            "dealsHeaderImage=$headerImage, " +
            "dealsBulletListTitle=$bulletListTitle, " +
            "dealsBullet1Image=$bullet1Image, " +
            "dealsBullet1Description=$bullet1Description, " +
            "dealsBullet2Image=$bullet2Image, " +
            "dealsBullet2Description=$bullet2Description" +
            ")"

    companion object {
        /** The guest copy for the user's market: the tx copy for the first market (region ordinal 0), else the general one. */
        fun from(content: redeemable.AppliedDealInfo?, region: app.geofence.ServiceMode): DealsGuestContent {
            val first = region.ordinal == 0
            // A null content gives an instance with every field null in either branch; the guest
            // UI then falls back to its resource title and shows no bullets.
            return DealsGuestContent(
                headerTitle = if (first) content?.txGuestDealsHeaderTitle else content?.dealsHeaderTitle,
                headerDescription = if (first) content?.txGuestDealsHeaderDescription else content?.dealsHeaderDescription,
                headerImage = if (first) content?.txGuestDealsHeaderImageUrl else content?.dealsHeaderImageUrl,
                bulletListTitle = if (first) content?.txGuestDealsBulletListTitle else content?.dealsBulletListTitle,
                bullet1Image = if (first) content?.txGuestDealsBullet1ImageUrl else content?.dealsBullet1ImageUrl,
                bullet1Description = if (first) content?.txGuestDealsBullet1Description else content?.dealsBullet1Description,
                bullet2Image = if (first) content?.txGuestDealsBullet2ImageUrl else content?.dealsBullet2ImageUrl,
                bullet2Description = if (first) content?.txGuestDealsBullet2Description else content?.dealsBullet2Description,
            )
        }
    }
}
