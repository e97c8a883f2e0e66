/*
 * Bundles four dashboard promo callbacks into one value whose equality and hash depend on all of
 * them, so two bundles match only when each callback equals its counterpart.
 */
package app.dashboard

import app.errors.HashCombiner

class DashboardPromoActions(
    val onPromoViewed: Function1<*, *>,
    val onPrimaryButtonClick: Function1<*, *>,
    val onSecondaryButtonClick: Function3<*, *, *, *>,
    val openMenu: Function0<Unit>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DashboardPromoActions) {
            return false
        }
        return onPromoViewed == other.onPromoViewed && onPrimaryButtonClick == other.onPrimaryButtonClick &&
            onSecondaryButtonClick == other.onSecondaryButtonClick && openMenu == other.openMenu
    }

    /**
     * Starts from onPromoViewed's hash times 31 and passes it with onPrimaryButtonClick to
     * HashCombiner.combine. It then adds onSecondaryButtonClick's hash, multiplies by 31 and adds
     * openMenu's hash.
     */
    override fun hashCode(): Int {
        return openMenu.hashCode() +
            ((onSecondaryButtonClick.hashCode() + HashCombiner.combine(onPrimaryButtonClick, onPromoViewed.hashCode() * 31, 31)) * 31)
    }

    override fun toString(): String {
        return "DashboardPromoActions(onPromoViewed=" + onPromoViewed + ", onPrimaryButtonClick=" + onPrimaryButtonClick +
            ", onSecondaryButtonClick=" + onSecondaryButtonClick + ", openMenu=" + openMenu + ")"
    }
}
