package app.parser

import app.dispatch6.c_2

/** Executes a lambda on the intermediate result. */
class ActionParser(val action: c_2) : Parser {
  override fun parse(
      intermediate: Intermediate,
      input: CharSequence,
      startIndex: Int
  ): Any {
    // Consumes no input and never fails.
    action(intermediate)
    return startIndex
  }
}
