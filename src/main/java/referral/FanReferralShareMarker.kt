package referral

/** Marks the component that injects the fan referral share screen. */
interface FanReferralShareMarker
