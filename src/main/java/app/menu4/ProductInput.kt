package app.menu4

/** An item of a favorite order (productId name quantity recipient specialInstructions options), as ProductInputAdapter reads it. */
typealias ProductInput = CartItem
