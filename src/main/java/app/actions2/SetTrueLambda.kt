package app.actions2

import app.coroutines.g0_2
import app.runtime.MutableState as c1_2

// Both variants behave the same: they set the state to true.
class SetTrueLambda(val variant: Int, val state: c1_2<Boolean>) {
    suspend operator fun invoke(scope: g0_2) {
        // Idempotent: repeated calls leave the state true.
        this.state.value = true
    }
}
