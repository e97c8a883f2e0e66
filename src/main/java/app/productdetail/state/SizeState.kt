/*
 * One size entry: its label, ProductOption, selected flag, and a u0_2 text style.
 */
package app.productdetail.state

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

import d5.u0_2

data class SizeState(
    val size: String,
    val sizeOption: ProductOption,
    val isSelected: Boolean,
    val textStyle: u0_2,
)
