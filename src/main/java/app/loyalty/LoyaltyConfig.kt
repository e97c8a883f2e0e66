package app.loyalty

/** The loyalty program's settings the analytics tracker of the start screen is made with. */
class LoyaltyConfig
