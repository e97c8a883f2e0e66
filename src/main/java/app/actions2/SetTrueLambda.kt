package app.actions2

import app.runtime.MutableState as c1_2
import kotlinx.coroutines.CoroutineScope

// Both variants behave the same: they set the state to true.
class SetTrueLambda(val variant: Int, val state: c1_2<Boolean>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Idempotent: repeated calls leave the state true.
        this.state.value = true
    }
}
