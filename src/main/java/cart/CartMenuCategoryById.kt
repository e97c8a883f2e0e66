package cart

import app.account.CartRepository

/**
 * The look-up of a menu category by its id in the in-progress cart's menu, as the deep-link
 * resolver holds it (app.di2's graph builds it over the shared cart). The resolver reads nothing
 * of it yet.
 */
class CartMenuCategoryById(@JvmField val cartRepository: CartRepository)
