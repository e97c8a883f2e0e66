package app.cart2

import com.selnonex.dairyqueen.common.domain.order.Order

/**
 * Order again found a cart with items already in progress: the screen asks whether to replace it,
 * and on "yes" reorders [order] again (OrderAgainViewModel.reorder(order, true)).
 */
class CartAlreadyInProgress(@JvmField val order: Order) : CartStateBase()
