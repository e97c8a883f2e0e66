package app.compose2

/** SnackbarKt under the second package name of e3 (see e3.b9_2). */
object b9_2 {
    @JvmStatic
    fun c(
        snackbarData: Any?, modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, actionColor: Long,
        actionContentColor: Long, dismissActionContentColor: Long, composer: Any, changed: Int, mask: Int,
    ) = e3.b9_2.c(
        snackbarData, modifier, shape, containerColor, contentColor, actionColor, actionContentColor,
        dismissActionContentColor, composer, changed, mask,
    )
}
