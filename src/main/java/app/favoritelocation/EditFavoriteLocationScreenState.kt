package app.favoritelocation

import app.ui.search.EditFavoriteLocationFooterState
import app.ui.search.EditFavoriteLocationHeaderState
import app.ui.search.SearchTopBars

/**
 * Combined UI state of the edit favorite location screen.
 */
data class EditFavoriteLocationScreenState(
    val headerState: EditFavoriteLocationHeaderState,
    val contentState: SearchTopBars,
    val footerState: EditFavoriteLocationFooterState,
    val snackbarHostState: e3.s8_2,
)
