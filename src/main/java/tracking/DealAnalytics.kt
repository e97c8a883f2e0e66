package tracking

import app.analytics.DealEventFactory
import app.analytics3.AnalyticsBridge

/** A deal screen's tracker: the factory of its events and the dispatcher they go to. */
class DealAnalytics(
    val eventFactory: DealEventFactory,
    val dispatcher: AnalyticsBridge,
)
