package app.ui.deals

import android.database.sqlite.SQLiteDatabase
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The held w9.b_2 is reused only while its database equals the given one. Otherwise a new one is
 * built and replaces it in refHolder.
 */
fun getOrCreateRef(
    refHolder: w9.c_2,
    database: SQLiteDatabase,
): w9.b_2 {
    return (refHolder.a as w9.b_2?)?.takeIf {
        it.a == database
    } ?: w9.b_2(database).also {
        refHolder.a = it
    }
}

/**
 * Hide activity modal content bottom sheet then call given callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CoroutineScope.hideSheetAndRun(
    hideSheet: (() -> Unit)?,
    sheetState: SheetState,
) {
    // first hide modal bottom sheet
    launch {
        sheetState.hide()
    }
    // then run next callback
    launch {
        // A null callback leaves only the hide step.
        hideSheet?.invoke()
    }
}
