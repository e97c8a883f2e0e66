package app.parser

import cart.ordertype.d0_2

/* Consumes a leading '-' (sets the flag) or '+' (clears it); at the end of the input nothing is consumed. */
class SignParser(
    val flagSetter: d0_2,
    val whatThisExpects: String,
) : Parser {
  override fun parse(
      intermediate: Intermediate,
      input: CharSequence,
      startIndex: Int
  ): Any {
    // At the end of the input the sign is optional: this succeeds without consuming anything.
    if (startIndex >= input.length) {
        return startIndex
    }

    val char = input[startIndex]
    if (char == '-') {
        flagSetter(intermediate, true)
        return startIndex + 1
    } else if (char == '+') {
        flagSetter(intermediate, false)
        return startIndex + 1
    } else {
        // Any other character fails at its own position and consumes nothing.
        return ParseFailureAt(startIndex, SignFailureFactory(this, char))
    }
  }

  override fun toString() = whatThisExpects
}
