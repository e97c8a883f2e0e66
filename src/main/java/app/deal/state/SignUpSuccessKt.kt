package app.deal.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import h3.ComposeBridge

/** [SignUpSuccessModal] in the form the decompiled shells call it: with the composer and its flags. */
object SignUpSuccessKt {
    @JvmStatic
    fun SignUpSuccessModal(
        state: SignUpSuccessState,
        onStartOrder: Function0<Unit>,
        onViewDeals: Function0<Unit>,
        onDismiss: Function0<Unit>,
        composer: Any,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { SignUpSuccessModal(state, onStartOrder, onViewDeals, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
