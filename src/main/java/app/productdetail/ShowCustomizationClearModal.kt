/*
 * Modal state carrying the product option the clear prompt concerns.
 */
package app.productdetail

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

data class ShowCustomizationClearModal(
    val option: ProductOption
) : ProductCustomizationModalState()
