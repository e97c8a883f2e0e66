/*
 * Reads the span between startIndex and endIndex as decimal digits, negates the value when negated
 * is set, and hands it to converter to store in the intermediate; a null from converter means
 * success.
 */
package app.parser

/** Parses digits according to a spec. */
class DigitCountParser(
    val minLength: Int?,
    val maxLength: Int?,
    val converter: o40.q_2,
    fieldName: String,
    val negated: Boolean
) : FieldParser(if (minLength == maxLength) minLength else null, fieldName) {

    /**
     * Equal bounds mean a fixed width, which must be 1 to 9 digits.
     */
    init {
        if (minLength != null && minLength == maxLength) {
            require(minLength in 1..9) {
                "Invalid length for field $fieldName: $minLength"
            }
        }
    }

  override fun parse(
      intermediate: Any?,
      input: CharSequence,
      startIndex: Int,
      endIndex: Int
  ): ParseResult? {
    val indexRange = endIndex - startIndex
    // Length is checked before any digit is read.
    if (maxLength != null && indexRange > maxLength) {
      return el.j_2(maxLength, 6)
    } else if (minLength != null && indexRange < minLength) {
      return el.j_2(minLength, 5)
    }

    var result = 0
    var i = startIndex
    while (i < endIndex) {
      val digit = input[i] - '0'
      result = result * 10 + digit
      // A negative running total means the Int wrapped past its maximum.
      if (result < 0) {
        return ParseFailureNone
      } else {
        i++
      }
    }

    var resultToConvert = result
    if (negated) {
        resultToConvert = -result
    }

    // A non-null value is the conflicting value already stored in the field
    val conflicting = converter.b(
        intermediate,
        resultToConvert
    ) ?: return null
    return b20.a_2(conflicting, 1)
  }
}
