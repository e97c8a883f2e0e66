package m10

/** kotlin.collections' EmptyMap under its shrunk name: a = the empty map (emptyMap()). */
object f_2 {
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}
