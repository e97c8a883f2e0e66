package composelambda

/** rememberComposableLambda(key, tracked = true, block) under the cart content's name (see p3.k_2.c). */
object ComposableLambdaHolder {
    @JvmStatic
    fun remember(key: Int, block: Any?, composer: Any): Any = p3.k_2.c(key, block, composer)
}
