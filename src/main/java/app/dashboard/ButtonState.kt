/*
 * Value type pairing a button label with its click callback; two states are equal only when both
 * the text and the callbacks are equal.
 */
package app.dashboard

class ButtonState(val text: String, val onClick: Function0<Unit>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonState) {
            return false
        }
        return text == other.text && onClick == other.onClick
    }

    override fun hashCode(): Int {
        // Hash is the text's hash times 31 plus the callback's hash, using the same two fields
        // that equals compares.
        return onClick.hashCode() + (text.hashCode() * 31)
    }

    override fun toString(): String {
        return "ButtonState(text=" + text + ", onClick=" + onClick + ")"
    }
}
