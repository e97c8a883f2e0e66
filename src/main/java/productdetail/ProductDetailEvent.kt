package productdetail

import app.productdetail.ProductDetailAction

/** A one-off event of the product detail screen, queued until the screen consumes it. */
typealias ProductDetailEvent = ProductDetailAction
