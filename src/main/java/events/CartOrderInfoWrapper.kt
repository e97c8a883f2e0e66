package events

/**
 * The reward detail view model's cart-order event source (SwitchingProvider slot 58; kind 11 for its redeem queue,
 * 10 for the reward detail tracker): the locale-aware formatter, the cart order mapper and the shared
 * cart order info it is built with. The queue and tracker that take it dispatch through the analytics
 * bridge beside it (AnalyticsTracker.bridge, TaggedTask), so it only holds its parts.
 */
class CartOrderInfoWrapper(
    @JvmField val formatter: Any?,
    @JvmField val orderMapper: Any?,
    @JvmField val orderInfo: Any?,
    @JvmField val kind: Int,
)
