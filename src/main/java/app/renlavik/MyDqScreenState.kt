package app.renlavik

import androidx.compose.material3.SnackbarHostState
import app.compose.action.LinkButtonModel
import app.compose2.s8_2
import app.renlavik.MyDqButtonModel as MyDqButton

/**
 * userIdForTestCpy defaults to null, so callers that build the state may leave it out.
 */
data class MyDqScreenState(
    val showLoggedInState: Boolean,
    val footerString: String,
    val footerAppVersionString: String,
    val title: String,
    val myDqButtons: x30.b_2<MyDqButton>,
    val linkButtons: x30.b_2<LinkButtonModel>,
    val signOutButtonText: String,
    val onSignOutClick: () -> Unit,
    val appBarTitle: String,
    val headerState: MyDqScreensUiState,
    val snackbarHostState: SnackbarHostState,
    val userIdForTestCpy: String? = null
)
