package app.productdetail

/** The product detail screen's navigation arguments, under the name its view model reads them by. */
typealias ProductDetailArgs = ProductDetailFragmentArgs
