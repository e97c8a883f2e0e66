/*
 * Top-bar prompt to turn on location; the button icon defaults to a pin drawable.
 */
package app.ui.search

import com.selnonex.dairyqueen.R

data class EnableLocationServices(
    val text: String,
    val buttonText: String,
    val buttonIcon: Int = R.drawable.ic_location_pin_white,
    val turnOnLocation: () -> Unit
) : SearchTopBars()
