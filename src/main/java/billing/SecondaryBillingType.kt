package billing

/**
 * A payment that can cover the rest of a split payment; see [rs.SecondaryBillingType].
 */
typealias SecondaryBillingType = rs.SecondaryBillingType
