/*
 * One possible bottom sheet content: a title, body text and the label of its dismiss button,
 * compared and hashed by all three strings.
 */
package app.compose.lambda

public class VisibleMessageState(
  public val title: String,
  public val message: String,
  public val dismissButtonText: String
) : DeliveryAddressSearchKt() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisibleMessageState) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (dismissButtonText != other.dismissButtonText) return false
    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + dismissButtonText.hashCode()
    return result
  }

  override fun toString(): String {
    // The printed name is Visible, not the class name, so logs show the state under that label.
    return "Visible(title=$title, message=$message, dismissButtonText=$dismissButtonText)"
  }
}
