package app.di2

/** The cart button's click, as [MainActivityNavClickListener]: 0 (a cart is held) opens the cart, 1 (no cart) the find-location flow. */
typealias CartClickListener = MainActivityNavClickListener
