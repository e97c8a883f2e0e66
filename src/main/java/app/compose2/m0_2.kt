package app.compose2

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import h3.ComposeBridge

/**
 * BottomSheetScaffoldState (material3 1.4.0, the library state held in [state]): its two fields in declaration
 * order, a = bottomSheetState, b = snackbarHostState (the value the scaffold hands its snackbarHost slot).
 */
@OptIn(ExperimentalMaterial3Api::class)
class m0_2(@JvmField val state: BottomSheetScaffoldState) : ComposeBridge.Wrapper {
    @JvmField
    val a: SheetState = state.bottomSheetState

    @JvmField
    val b: SnackbarHostState = state.snackbarHostState

    override fun real(): Any = state
    override fun equals(other: Any?): Boolean = other is m0_2 && other.state === state
    override fun hashCode(): Int = state.hashCode()
}
