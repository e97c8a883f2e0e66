package app.mapping

import app.account.CartRepository
import app.cart3.Cart
import app.menu4.CartFragment2
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

/**
 * The domain cart of a cart the dispatch calls return (create a delivery cart, update its delivery details or
 * its tip), its amounts in [country]'s currency: the same mapping as the cart operations'.
 */
fun CartFragment2.toDomain(country: DqAppCountry): Cart = CartRepository.CartMapping.toCart(this, country)
