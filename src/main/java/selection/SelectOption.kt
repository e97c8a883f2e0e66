package selection

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

/** The user chose [option]. */
data class SelectOption(val option: ProductOption)
