/*
 * Emits ref2's value to owner1, turning the EMPTY sentinel into null, then resets ref2 to null
 * once emit returns.
 */
package app.flow

import app.flow.base.Sentinels
import kotlin.jvm.internal.Ref

class EmitLambda(
    val owner1: CollectionState,
    val ref2: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke() {
        owner1.emit(
            value =
                if (ref2.element === Sentinels.EMPTY) {
                    null
                } else {
                    ref2.element
                }
        )

        ref2.element = null

        return
    }
}
