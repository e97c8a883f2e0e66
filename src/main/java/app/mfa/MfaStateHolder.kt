/*
 * Counts tries and issued codes, where a new code resets tries: for example, (2,1) becomes (0,2).
 */
package app.mfa

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MfaStateHolder {

   val state = MutableStateFlow(MfaState(0, 0))

   fun dispatch(action: MfaAction) = state.update {
      when (action) {
         AuthResult -> MfaState(0, it.numCodes + 1)
         ThemeHostKt -> MfaState(it.numTries + 1, it.numCodes)
         // Resets both counters to zero.
         LoadedDealsState -> MfaState(0, 0)
         else -> it
      }
   }

}
