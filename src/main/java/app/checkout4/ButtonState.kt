/*
 * Pairs a button label with its click callback and compares the two by value.
 */
package app.checkout4

class ButtonState(
  val text: String,
  val onClick: Function0<Unit>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ButtonState) return false

    if (this.text != other.text) return false

    if (this.onClick != other.onClick) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.text.hashCode()
    result = (result * 31)
    // Example: a text hash of 2 and an onClick hash of 5 give 2 * 31 + 5 = 67.
    result = (result + this.onClick.hashCode())
    return result
  }

  override fun toString(): String {
    var result = "ButtonState(text="
    result += this.text
    result += ", onClick="
    result += this.onClick
    result += ")"
    return result
  }
}
