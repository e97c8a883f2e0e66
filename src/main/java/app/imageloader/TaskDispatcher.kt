package app.imageloader

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour
 * an interface method runs, [first] and [second] hold the values that behaviour needs.
 */
class TaskDispatcher : Saver<Any?, Any> {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /** Kind 27 (Compose's Saver(save, restore)): [second] restores a saved value. */
    override fun restore(value: Any): Any? {
        return (second as Function1<Any?, Any?>).invoke(value)
    }

    /** Kind 27: [first] saves the value in the saver's scope. */
    override fun SaverScope.save(value: Any?): Any? {
        return (first as Function2<SaverScope, Any?, Any?>).invoke(this, value)
    }
}
