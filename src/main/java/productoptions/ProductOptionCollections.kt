package productoptions

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * The selected options of [groups], each followed by the selected options of its own child groups,
 * depth first, in the order the groups and options are listed.
 */
fun collectOptions(groups: List<ProductOptionGroup>): List<ProductOption> =
    groups.flatMap { it.getSelectedOptionsWithChildren() }
