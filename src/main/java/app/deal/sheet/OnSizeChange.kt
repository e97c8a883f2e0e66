/*
 * Wraps one clicked ProductOption, with no group, as an ActionFactory subtype.
 */
package app.deal.sheet

import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

data class OnSizeChange(val clickedOption: ProductOption) : ActionFactory()
