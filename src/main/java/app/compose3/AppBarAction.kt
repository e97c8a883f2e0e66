/*
 * Holds one app bar action (its icon, content description, click callback and enabled flag) and
 * gives it value equality, a hash and a readable text over all four fields.
 */
package app.compose3

import f4.a_2

/** A single action shown on the Compose app bar. */
class AppBarAction(
    val icon: a_2,
    val contentDescription: String,
    val onInvoke: () -> Unit,
    val enabled: Boolean
) {
    /** The same action from a library painter (what painterResource gives), held as its a_2. */
    constructor(icon: androidx.compose.ui.graphics.painter.Painter, contentDescription: String, onInvoke: () -> Unit, enabled: Boolean) :
        this(a_2.of(icon), contentDescription, onInvoke, enabled)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBarAction) return false
        if (icon != other.icon) return false
        if (contentDescription != other.contentDescription) return false
        // Lambdas without their own equals compare by reference, so an action rebuilt with a fresh
        // lambda is not equal to the old one.
        if (onInvoke != other.onInvoke) return false
        return enabled == other.enabled
    }

    /**
     * Folds the same four fields that equals compares, multiplying by 31 at each step, so equal
     * actions hash alike.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + onInvoke.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String =
        "DQAppBarAction(icon=" + icon + ", contentDescription=" + contentDescription +
            ", onInvoke=" + onInvoke + ", enabled=" + enabled + ")"
}
