/*
 * Holds one support action's title, display text and click callback as a value with hand-written
 * equality. equals, hashCode and toString all cover the same three fields in the same order.
 * Because the callback counts, two buttons match only when their onClick function objects are
 * equal.
 */
package app.checkout2

class DeliverySupportButtonState(
    val actionTitle: String,
    val text: String,
    val onClick: (() -> Unit)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliverySupportButtonState) return false

        if (actionTitle != other.actionTitle) return false
        if (text != other.text) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionTitle.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliverySupportButtonState(actionTitle=$actionTitle, text=$text, onClick=$onClick)"
    }
}
