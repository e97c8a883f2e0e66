package tracking

/** Marks an analytics event of the loyalty program (sign-up to the rewards program and the like). */
interface LoyaltyEvent
