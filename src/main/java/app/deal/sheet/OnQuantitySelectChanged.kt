/*
 * Bundles a clicked option, its group and an Int quantity into one ActionFactory value; the
 * quantity is not range-checked here.
 */
package app.deal.sheet

import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

data class OnQuantitySelectChanged(
    val clickedOption: ProductOption,
    val group: ProductOptionGroup,
    val quantity: Int,
) : ActionFactory()
