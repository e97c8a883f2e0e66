/*
 * Holds an optional variant. isEmpty is true only when all five fields are null, as in Variant().
 */
package variant

data class Variant(
  val value: String? = null,
  val payload: Any? = null,
  val expKey: String? = null,
  val key: String? = null,
  val metadata: Map<String, Any?>? = null
) {
  val isEmpty: Boolean
    get() = key == null &&
        value == null &&
        payload == null &&
        expKey == null &&
        metadata == null
}
