package app.rewards3

/** The scan screen's rewards states' base (content, empty, unavailable), under the name the content state extends. */
typealias EmptyContent = RewardsScanBase
