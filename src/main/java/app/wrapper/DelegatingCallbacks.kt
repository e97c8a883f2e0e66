package app.wrapper

import app.account.CartRepository
import app.menu2.MenuCategory
import cartflow.CartFlowMapper
import flows.FlowOperators
import flowutil.FlowConversions

// Multi-purpose callback: [kind] selects the behaviour and what [delegate] holds.
class DelegatingCallbacks {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 2: the delegate is a flow built from the repository's cart state.
     */
    constructor(cartRepository: CartRepository) {
        kind = 2
        val cartFlow = FlowConversions.asFlow(cartRepository.cartState)
        delegate = FlowOperators.fromSource(CartFlowMapper(6, cartFlow, cartRepository))
    }

    /**
     * The menu products screen's lookup of the category it lists: the category of the given id in
     * the menu of the current cart (read once if none is held yet), or null when there is none.
     */
    class SelectProductCallback(
        private val cartRepository: CartRepository
    ) : suspend (String) -> MenuCategory? {

        override suspend fun invoke(categoryId: String): MenuCategory? =
            (cartRepository.currentCart() ?: cartRepository.loadCart())?.menu?.findCategoryById(categoryId)
    }
}
