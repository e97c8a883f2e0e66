package app.ui.deals

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.compose3.DismissibleBottomSheet

/**
 * Nothing is composed while enabled is false. The sheet state and scope exist only while enabled,
 * so each time it is enabled again starts with fresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(
    enabled: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (dismiss: () -> Unit) -> Unit,
) {
    if (enabled) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        // The same dismiss goes to the sheet and to the content. It hides the sheet, then calls
        // onDismiss. The sheet leaves composition only when enabled turns false.
        val dismiss = { coroutineScope.hideSheetAndRun(onDismiss, sheetState) }

        DismissibleBottomSheet(dismiss, sheetState) {
            Box(modifier = modifier) {
                content(dismiss)
            }
        }
    }

}

object ConfirmDialog {

    @Volatile
    @JvmField
    var cachedInstance: gc.b_2? = null

    @Volatile
    @JvmField
    var cachedComponent: gc.c_2? = null

    /**
     * Double-checked locking. The volatile read returns an existing instance without locking. The
     * recheck under the lock ensures only one gc.b_2 is created. It is built from the application
     * context.
     */
    fun getInstance(context: Context): gc.b_2 {
        val applicationContext = context.applicationContext
        cachedInstance?.let {
            return it
        }
        synchronized(gc.b_2::class.java) {
            var localInstance = cachedInstance
            if (localInstance == null) {
                localInstance = gc.b_2(oa.m(applicationContext), 0)
                cachedInstance = localInstance
            }
            return localInstance
        }
    }
}
