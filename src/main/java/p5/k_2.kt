package p5

/** TextAlign, boxed: a is its int value. */
class k_2(@JvmField val a: Int) {
    override fun equals(other: Any?): Boolean = other is k_2 && other.a == a
    override fun hashCode(): Int = a
    override fun toString(): String = h3.ComposeValues.textAlign(a).toString()
}
