package deals

/** What the view-model graph hands the view models under this name (slots 14,18,38 take it as DealsRepository). */
typealias DealsCatalog = app.deals.DealsRepository
