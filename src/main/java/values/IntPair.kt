package values

/** Two ints. */
data class IntPair(val first: Int, val second: Int)
