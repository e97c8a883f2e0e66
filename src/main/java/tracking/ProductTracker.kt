package tracking

import javax.inject.Inject

/** Tracks the product detail screen's product views. */
class ProductTracker @Inject constructor()
