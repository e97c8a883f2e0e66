/*
 * Gives each of many call sites a no-argument lambda that returns an object from source, chosen by
 * selector. Most selectors either cast source and return it, or call a nested lambda and require a
 * ViewModelStoreOwner back. A few build a value instead: an InputMethodManager, a
 * BaseInputConnection, or a message string. A wrong source type for a selector fails with
 * ClassCastException when invoked, not at construction.
 */
package app.dashboard

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.lifecycle.ViewModelStoreOwner
import app.core2.MultiTypeHolder
import app.cart2.CartFragmentLambda
import app.deals.detail.DealsDetailStoreProvider
import app.ordertime.OrderTimeBottomSheet
import app.raldano.RaldaNoSheet
import app.renlavik.MyDqActivityLambda
import app.receipt2.ReceiptFragmentLambda
import app.util.HashUtils
import signup.SignUpViewModelOwnerLambda
import com.selnonex.dairyqueen.features.deals.list.DealsFragment
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import com.selnonex.dairyqueen.features.menu.categories.MenuCategoryTabFragment
import com.selnonex.dairyqueen.features.menu.products.MenuProductsFragment
import com.selnonex.dairyqueen.features.mfa.MfaFragment
import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment
import kotlin.jvm.internal.Reflection

/**
 * source is untyped; each selector fixes the type it must have.
 */
class MultiSourceLambda(
    private val source: Any,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            // DashboardActivityLambda selectors 0 to 5 return a ViewModelStore, CreationExtras or
            // Factory, none of which is a ViewModelStoreOwner. So this cast holds only for a
            // selector that returns the fragment (6 and up).
            0 -> (source as DashboardActivityLambda).invoke() as ViewModelStoreOwner
            1 -> source as RaldaNoSheet
            // Chained instances forward to another MultiSourceLambda and require a ViewModelStoreOwner back.
            2 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            // Calls VectorPainter.a with the painter and Unit, then returns Unit rather than the
            // painter.
            3 -> {
                val painter = source as VectorPainter
                val unit = Unit
                VectorPainter.a(painter, unit)
                unit
            }
            4 -> source as LocationDetailFragment
            5 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            6 -> (source as SignUpViewModelOwnerLambda).invoke() as ViewModelStoreOwner
            7 -> (source as DealsDetailStoreProvider).invoke() as ViewModelStoreOwner
            8 -> source as MenuCategoryTabFragment
            9 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            10 -> source as SelectFavoriteLocationFragment
            11 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            12 -> {
                // "input_method" is the Context key for InputMethodManager. The service comes from
                // the View stored as the holder's second value, and a null result fails the cast.
                val systemService =
                    ((source as MultiTypeHolder).second as View).getContext().getSystemService("input_method")
                systemService as InputMethodManager
            }
            // BaseInputConnection takes a View and a fullEditor flag; false is passed here.
            13 -> BaseInputConnection((source as j5.d0_2).a, false)
            14 -> (source as CartFragmentLambda).invoke() as ViewModelStoreOwner
            15 -> source as DealsFragment
            16 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            17 -> source as MenuProductsFragment
            18 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            19 -> source as MfaFragment
            20 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            21 -> (source as ReceiptFragmentLambda).invoke() as ViewModelStoreOwner
            22 -> (source as ReceiptFragmentLambda).invoke() as ViewModelStoreOwner
            23 -> source as OrderTimeBottomSheet
            24 -> (source as MultiSourceLambda).invoke() as ViewModelStoreOwner
            25 -> (source as MyDqActivityLambda).invoke() as ViewModelStoreOwner
            26 -> (source as m4.d_2).d
            27 -> (source as m4.i_2).U0()
            28 -> {
                // The message is returned, not thrown. The caller decides what to do with it, and
                // its middle part comes from Reflection.a.b(c).q() on c's runtime class.
                val c = (source as jh.c_2).javaClass
                val q = Reflection.a.b(c).q()
                HashUtils.concat(
                    "DatadogPropagationAdapter supports only DatadogSpanContextAdapter instances for injection but ",
                    q,
                    " is given",
                )
            }
            else -> source as mg.b_2
        }
    }

    /**
     * Builds a selector-28 instance around c.
     */
    constructor(adapter: kc.b_2, c: jh.c_2) : this(c, 28)
}
