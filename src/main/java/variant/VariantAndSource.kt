/*
 * Pairs a Variant with an integer source code and a default flag. It defines its own hash and a
 * toString that prints the source by name.
 */
package variant

import b3.HashUtils
import app.camera2.StringFormatter
import helpers.CommonHelpers

data class VariantAndSource(
  val variant: Variant = Variant(),
  // FALLBACK_CONFIG
  val source: Int = 6,
  val hasDefaultVariant: Boolean = false
) {
  init {
    StringFormatter.checkNotNull(source, "source")
  }

  /**
   * The variant's hash is multiplied by 31 and combined with source through HashUtils.combine. One
   * is added when hasDefaultVariant is true.
   */
  override fun hashCode(): Int {
    val result = variant.hashCode() * 31
    val combined = HashUtils.combine(source, result, 31)
    return combined + if (hasDefaultVariant) 1 else 0
  }

  override fun toString(): String {
    val builder = StringBuilder("VariantAndSource(variant=").append(variant).append(", source=")
    val sourceName = when (source) {
      1 -> "LOCAL_STORAGE"
      2 -> "INITIAL_VARIANTS"
      3 -> "SECONDARY_LOCAL_STORAGE"
      4 -> "SECONDARY_INITIAL_VARIANTS"
      5 -> "FALLBACK_INLINE"
      6 -> "FALLBACK_CONFIG"
      7 -> "LOCAL_EVALUATION"
      else -> "null"
    }
    return CommonHelpers.appendWithSuffix(
      builder.append(sourceName).append(", hasDefaultVariant="),
      hasDefaultVariant,
      ')'
    )
  }
}
