/*
 * Bundle of texts, button lists, the sign-out callback, header state and snackbar host that the My
 * DQ screen renders. All fields are vals, and userIdForTestCpy is the only one with a default,
 * null.
 */
package app.renlavik

import androidx.compose.material3.SnackbarHostState
import app.compose.action.LinkButtonModel
import app.compose2.s8_2
import app.renlavik.MyDqButtonModel as MyDqButton
import kotlinx.collections.immutable.ImmutableList

data class MyDqScreenState(
    val showLoggedInState: Boolean,
    val footerString: String,
    val footerAppVersionString: String,
    val title: String,
    val myDqButtons: ImmutableList<MyDqButton>,
    val linkButtons: ImmutableList<LinkButtonModel>,
    val signOutButtonText: String,
    val onSignOutClick: () -> Unit,
    val appBarTitle: String,
    val headerState: MyDqScreensUiState,
    val snackbarHostState: SnackbarHostState,
    val userIdForTestCpy: String? = null
)
