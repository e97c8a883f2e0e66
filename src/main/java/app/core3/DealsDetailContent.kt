package app.core3

/** The state createDealsDetailContent builds its content from. */
class IdleState

/** Content built for an [IdleState] by the shared factory. */
class DealsDetailContent(@JvmField val state: IdleState)

/** The shared factory of createDealsDetailContent; [kind] 0 builds a [DealsDetailContent]. */
class DealsDetailContentFactory(@JvmField val kind: Int) {
    fun create(state: IdleState): Any = when (kind) {
        0 -> DealsDetailContent(state)
        else -> throw IllegalArgumentException("No content for kind $kind")
    }
}
