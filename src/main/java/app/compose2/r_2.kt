package app.compose2

/** The merged material3 statics under the second package name of e3 (see e3.r_2). */
object r_2 {
    @JvmStatic
    fun d(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any, changed: Int, mask: Int,
    ) = e3.r_2.d(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, mask)

    /**
     * ComposeContentKt's iconButton and ComposeContent also call e3.r_2.l, so every one of these
     * names reaches the same composable.
     */
    @JvmStatic
    fun l(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any, changed: Int, mask: Int,
    ) = e3.r_2.l(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, mask)

    /**
     * ComposeContentKt's snackbarHost also calls e3.r_2.t, where the host state arrives as first.
     */
    @JvmStatic
    fun t(first: Any?, modifier: Any?, content: Any?, composer: Any, changed: Int, mask: Int) =
        e3.r_2.t(first, modifier, content, composer, changed, mask)

    @JvmStatic
    fun f(
        modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any,
        changed: Int, mask: Int,
    ) = e3.r_2.f(modifier, shape, colors, elevation, border, content, composer, changed, mask)
}
