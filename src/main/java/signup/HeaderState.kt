/*
 * Holds header texts and a logo drawable, defaulting to the Dairy Queen logo.
 */
package signup

import com.selnonex.dairyqueen.production.R

data class HeaderState(
    val logoResource: Int = R.drawable.img_dairy_queen_logo,
    val header: String,
    val subHeader: String,
)
