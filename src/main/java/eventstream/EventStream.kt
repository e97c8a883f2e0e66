package eventstream

import app.cart2.CartNotification
import kotlinx.collections.immutable.ImmutableList

/**
 * The cart's pending one-time messages as the cart screen's effect takes them: an immutable list, so the effect
 * (keyed by it) starts again only when the messages change.
 */
typealias EventStream = ImmutableList<CartNotification>
