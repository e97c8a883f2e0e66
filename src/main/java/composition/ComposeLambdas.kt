package composition

/** rememberComposableLambda(key, tracked = true, block) under the name the legal screen's compiled content calls. */
object ComposeLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Any): p3.f_2 = p3.k_2.c(key, block, composer)
}
