/*
 * Holds the values and callbacks the preference screen reads: PreferenceCenterContent hides the
 * save button while isLoading, picks the sheet from sheetContent, and shows legalCopy from
 * preferenceCenter.
 */
package app.preferences

import app.compose3.AppBarAction
import app.ui.deals.SheetContent
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter
import app.compose2.m0_2

data class PreferenceCenterState(
	val navBarAction: AppBarAction,
	val title: String,
	val preferenceCenter: UserPreferenceCenter?,
	val saveText: String,
	val onSaveButtonClicked: () -> Unit,
	val onPreferenceChanged: (String, Boolean) -> Unit,
	val onPushClick: () -> Unit,
	val isLoading: Boolean,
	val scaffoldState: m0_2,
	val sheetContent: SheetContent?,
)
