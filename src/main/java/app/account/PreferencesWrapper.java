/*
 * Exposes the constructor's SharedPreferences as a public final field, nothing more.
 */
package app.account;

import android.content.SharedPreferences;

public final class PreferencesWrapper {
    public final SharedPreferences prefs;

    public PreferencesWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
