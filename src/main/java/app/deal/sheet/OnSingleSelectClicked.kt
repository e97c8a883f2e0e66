/*
 * Holds a clicked ProductOption and a ProductOptionGroup as an ActionFactory value; equal fields
 * give equal instances.
 */
package app.deal.sheet

import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

data class OnSingleSelectClicked(
    val clickedOption: ProductOption,
    val group: ProductOptionGroup
) : ActionFactory()
