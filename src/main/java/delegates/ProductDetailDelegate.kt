package delegates

import javax.inject.Inject

/** One part of the product detail screen's work (the product, its options, its summary). */
class ProductDetailDelegate @Inject constructor()
