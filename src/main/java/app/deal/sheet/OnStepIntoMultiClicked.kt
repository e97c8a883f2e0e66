/*
 * Carries a clicked ProductOption with its ProductOptionGroup as an ActionFactory subtype;
 * equality and hashCode come from both fields.
 */
package app.deal.sheet

import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

data class OnStepIntoMultiClicked(
    val clickedOption: ProductOption,
    val group: ProductOptionGroup
) : ActionFactory()
