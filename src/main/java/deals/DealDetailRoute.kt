package deals

/** The deal detail route under the name the compose shell's graph registers it by (the deal travels in it). */
typealias DealDetailRoute = app.deals.DealsDetailRoute
