package rs

/**
 * A payment that can cover the rest of a split payment: a saved card or a new card.
 */
interface SecondaryBillingType
