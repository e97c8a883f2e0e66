package androidx.compose.ui.platform

/** ViewCompositionStrategy: a = DisposeOnViewTreeLifecycleDestroyed (disposes with the view tree's lifecycle owner). */
object g3_2 {
    @JvmField
    val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
