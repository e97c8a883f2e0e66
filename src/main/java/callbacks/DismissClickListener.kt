package callbacks

import android.content.DialogInterface

/**
 * The negative button of the location-permission dialogs ("No", "Cancel"): the click does nothing
 * more, because an alert dialog closes itself after any of its buttons is pressed. One class for
 * the screens that build it; kind names the screen that built it (0 favorite location picker,
 * 1 delivery location search, 2 dine-in modal) and does not change what a click does.
 */
class DismissClickListener(@JvmField val kind: Int) : DialogInterface.OnClickListener {

    /** The favorite-location picker's listener (kind 0), as that fragment builds it. */
    constructor() : this(0)

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
