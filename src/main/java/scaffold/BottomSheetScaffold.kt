package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.v1_2
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import h3.ComposeBridge
import w3.q_2

/**
 * The MFA screen's scaffold, with its slots given as the app's compiled lambda classes. The caller's argument names
 * are the decompiler's and sit one place out: [topBar] draws the top bar, [content] the snackbar host and
 * [snackbarHost] the body (it takes the scaffold's inner padding, as the app's PaddingValues name t1_2), so each goes to that slot of the Material scaffold.
 */
@Composable
fun BottomSheetScaffold(
    modifier: Any?,
    topBar: Function2<*, *, *>,
    content: Function2<*, *, *>,
    snackbarHost: Function3<*, *, *, *>,
) {
    @Suppress("UNCHECKED_CAST")
    val bar = ComposeBridge.content(topBar) as Function2<Any?, Any?, Any?>
    @Suppress("UNCHECKED_CAST")
    val host = ComposeBridge.content(content) as Function2<Any?, Any?, Any?>
    @Suppress("UNCHECKED_CAST")
    val body = ComposeBridge.content(snackbarHost) as Function3<Any?, Any?, Any?, Any?>
    Scaffold(
        modifier = q_2.real(modifier),
        topBar = { bar.invoke(currentComposer, 0) },
        snackbarHost = { host.invoke(currentComposer, 0) },
    ) { padding: PaddingValues ->
        body.invoke(v1_2.of(padding), currentComposer, 0)
    }
}
