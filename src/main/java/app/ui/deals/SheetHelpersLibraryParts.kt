package app.ui.deals

import android.database.sqlite.SQLiteDatabase

// Split out of SheetHelpersKt.kt (stays out of the build): a shrunk library helper (the w9 database reference
// holder) that the shrinker merged into the sheet helpers' file; nothing of the app calls it.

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
