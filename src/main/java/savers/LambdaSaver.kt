package savers

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A Saver made of two lambdas, as the library's Saver(save, restore) builds it: [saveBlock] turns
 * a value into what is saved, [restoreBlock] turns that back into a value. [kind] is the number the
 * shrunk build gave this saver (27: the compose shell's navigation controller).
 */
class LambdaSaver(
    val kind: Int,
    val saveBlock: Function2<*, *, *>,
    val restoreBlock: Function1<*, *>,
) : Saver<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun SaverScope.save(value: Any?): Any? = (saveBlock as (SaverScope, Any?) -> Any?).invoke(this, value)

    @Suppress("UNCHECKED_CAST")
    override fun restore(value: Any): Any? = (restoreBlock as (Any) -> Any?).invoke(value)
}
