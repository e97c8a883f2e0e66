/*
 * Keeps the SharedPreferences passed to its constructor in one final field.
 */
package app.account;

import android.content.SharedPreferences;

public final class PreferencesStore {
    public final SharedPreferences prefs;

    public PreferencesStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
