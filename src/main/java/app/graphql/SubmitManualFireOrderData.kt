package app.graphql

import app.menu4.OrderFragment

data class SubmitManualFireOrderData(
  val typename: String,
  val orderFragment: OrderFragment,
) {
  /**
   * The label uses the operation name SubmitManualFireOrder rather than the class name.
   */
  override fun toString(): String {
    return "SubmitManualFireOrder(__typename=$__typename, orderFragment=$orderFragment)"
  }
}

/** The __typename under the name SubmitManualFireOrderData used to carry. */
val SubmitManualFireOrderData.__typename: String get() = typename
