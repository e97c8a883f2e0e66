/*
 * Builds a ProductDetailState from a product, an optional menu and option groups, combined with
 * the view model's arguments and current state. invoke makes a fresh instance, fills those three
 * fields and runs invokeSuspend at once, which returns the state without suspending. Price, chosen
 * options and the first single-choice group come from ContextResolver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.productdetail

import app.menu2.Menu2
import app.ui.deals.ContextResolver
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function5

class ProductDetailStateLambda(
    val viewModel: ProductDetailViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(5, completion), Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    lateinit var product: MenuProduct
    var menu: Menu2? = null
    lateinit var optionGroups: List<ProductOptionGroup>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val prod = product
        val m = menu
        val groups = optionGroups
        val args = viewModel.productDetailArgs
        val isEdit = args.isEdit
        val existingCartItemId = args.cartItemId
        val invalidSelections = viewModel.productDetailState.value.invalidSubmitCount
        val costStr = ContextResolver.calculatePrice(groups, prod).formatAsCurrency()
        val selectedOptions = ContextResolver.selectedOptions(groups)
        val firstSingle = ContextResolver.firstSingleChoiceGroup(groups)
        val hasNestedOptions = firstSingle?.options?.isNotEmpty() == true
        // An upsell product whose first single-choice group has options counts 0 base calories.
        // Options then add calories times quantity, and the sum scales by product quantity. For
        // example, base 300 plus one option of 40 at quantity 2, with product quantity 2, gives
        // (300 + 80) × 2 = 760.
        val baseCal = if (prod.isUpsellProduct && hasNestedOptions) 0 else prod.calories
        val optionsCal = selectedOptions.sumOf { it.calories * it.quantity }
        val totalCal = (baseCal + optionsCal) * prod.quantityImmutable
        // Name of the first top-level category where any subcategory lists this product id. It is
        // null when there is no menu or no match.
        val topName = m?.topCategories?.firstOrNull { topLevel ->
            topLevel.categories.any { sub ->
                sub.products.any { it.productId == prod.productId }
            }
        }?.name
        return ProductDetailState(
            product = prod,
            menu = m,
            optionGroups = groups,
            isEdit = isEdit,
            existingCartItemId = existingCartItemId,
            invalidSelections = invalidSelections,
            cost = costStr,
            calories = totalCal,
            topLevelCategoryName = topName,
        )
    }

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?, obj5: Any?): Any? {
        val invoke = ProductDetailStateLambda(viewModel, obj5 as Continuation<Any?>)
        invoke.product = obj as MenuProduct
        invoke.menu = obj2 as Menu2?
        invoke.optionGroups = obj4 as List<ProductOptionGroup>
        return invoke.invokeSuspend(Result.success(Unit))
    }
}
