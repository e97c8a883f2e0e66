/*
 * Holds an optional key and value pair compared by both fields; a null field hashes as 0, so
 * Label(null, null) hashes to 0.
 */
package app.menu4

public class Label(
  public val key: String?,
  public val value: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Label) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var __result = key?.hashCode() ?: 0
    __result = 31 * __result + (value?.hashCode() ?: 0)
    return __result
  }

  override fun toString(): kotlin.String = """Label(key=${key}, value=${value})"""
}
