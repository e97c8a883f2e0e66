package redeemable

/**
 * The deals screens' copy from the content server. The signed-in copy comes in two markets: the
 * first market's (ServiceMode.TX, region ordinal 0) under the tx prefix, read as [headerTitle]...,
 * and every other market's, read as [secondaryHeaderTitle]...; the guest copy likewise.
 */
data class AppliedDealInfo(
    val dealLegalCopy: String?,
    val signedInDealsHeaderTitle: String?,
    val signedInDealsHeaderDescription: String?,
    val signedInDealsEmptyStateBodyTitle: String?,
    val signedInDealsEmptyStateBodyCopy: String?,
    val txSignedInDealsHeaderTitle: String?,
    val txSignedInDealsHeaderDescription: String?,
    val txSignedInDealsEmptyStateBodyTitle: String?,
    val txSignedInDealsEmptyStateBodyCopy: String?,
    val title: String?,
    val dealsHeaderTitle: String?,
    val dealsHeaderDescription: String?,
    val dealsBulletListTitle: String?,
    val dealsHeaderImageUrl: String?,
    val txGuestDealsHeaderTitle: String?,
    val txGuestDealsHeaderDescription: String?,
    val txGuestDealsHeaderImageUrl: String?,
    val txGuestDealsBulletListTitle: String?,
    val dealsBullet1ImageUrl: String?,
    val dealsBullet1Description: String?,
    val txGuestDealsBullet1Description: String?,
    val txGuestDealsBullet1ImageUrl: String?,
    val dealsBullet2ImageUrl: String?,
    val dealsBullet2Description: String?,
    val txGuestDealsBullet2Description: String?,
    val txGuestDealsBullet2ImageUrl: String?,
) {
    val headerTitle: String? get() = txSignedInDealsHeaderTitle
    val secondaryHeaderTitle: String? get() = signedInDealsHeaderTitle
    val headerDescription: String? get() = txSignedInDealsHeaderDescription
    val secondaryHeaderDescription: String? get() = signedInDealsHeaderDescription
    val emptyStateTitle: String? get() = txSignedInDealsEmptyStateBodyTitle
    val secondaryEmptyStateTitle: String? get() = signedInDealsEmptyStateBodyTitle
    val emptyStateBodyCopy: String? get() = txSignedInDealsEmptyStateBodyCopy
    val secondaryEmptyStateBodyCopy: String? get() = signedInDealsEmptyStateBodyCopy
}
