package app.ordering

import android.os.Bundle
import android.os.Parcel
import app.cart3.DeliveryMode
import app.menu3.ActionMenuProductsFragmentToProductDetail
import app.productdetail.ProductDetailFragmentArgs
import app.productdetail.ProductDetailNavAction
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.production.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening a product from the menu (M17 to M19): the menu's navigation action writes the product into
 * the arguments, and the product detail screen reads them back with its own args class after the
 * bundle went through a Parcel, as the fragment manager saves it.
 */
// The manifest's Application is not in the build yet (build-excludes.txt): the classes need none.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuToProductDetailTest {

    private fun product(id: String, unavailable: List<DeliveryMode>?) = MenuProduct(
        id, "chain-$id", "Cone $id", "Soft serve", 230, CurrencyAmount(2.49f, DqAppCountry.US),
        "https://img.example/", 1, 10, null, "#FFFFFF", "#EEEEEE", null, unavailable, null, 1, false,
    )

    /** Writes the bundle to a Parcel and reads it back, as a saved fragment state does. */
    private fun throughParcel(bundle: Bundle): Bundle {
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            parcel.setDataPosition(0)
            return parcel.readBundle(javaClass.classLoader)!!
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun menuProductOpensProductDetailAsNewItem() {
        val cone = product("101", null)
        cone.quantity = 3
        val action = ActionMenuProductsFragmentToProductDetail(cone, ProductViewOrigin.MENU_ITEM)
        assertEquals(R.id.action_menuProductsFragment_to_productDetail, action.actionId)

        val args = ProductDetailFragmentArgs.fromBundle(throughParcel(action.arguments))

        assertEquals(cone, args.menuProduct)
        assertEquals("101", args.menuProduct.id)
        assertFalse(args.isEdit)
        assertNull(args.cartItemId)
        assertNull(args.optionIds)
        assertSame(ProductViewOrigin.MENU_ITEM, args.productViewOrigin)
        // The quantity is no constructor property, so the detail screen starts again from one.
        assertEquals(1, args.menuProduct.quantity)
    }

    @Test
    fun productToProductCarriesChosenOptions() {
        val shake = product("202", listOf(DeliveryMode.DISPATCH))
        val options = arrayOf(OptionChoicePair("size-large", 1), OptionChoicePair("topping-oreo", 2))
        val action = ProductDetailNavAction(shake, options, ProductViewOrigin.MENU_ITEM)

        val args = ProductDetailFragmentArgs.fromBundle(throughParcel(action.arguments))

        assertEquals(shake, args.menuProduct)
        assertFalse(args.isEdit)
        assertNull(args.cartItemId)
        assertTrue(options.contentEquals(args.optionIds))
    }

    @Test(expected = IllegalArgumentException::class)
    fun productDetailWithoutProductIsRefused() {
        ProductDetailFragmentArgs.fromBundle(Bundle())
    }
}
