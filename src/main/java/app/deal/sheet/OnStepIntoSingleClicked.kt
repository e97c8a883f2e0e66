/*
 * Same option-and-group payload shape as the multi variant; only its distinct type tells the two
 * actions apart.
 */
package app.deal.sheet

import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

data class OnStepIntoSingleClicked(
    val clickedOption: ProductOption,
    val group: ProductOptionGroup
) : ActionFactory()
