/*
 * Holds a SharedPreferences reference given at construction and adds no behaviour.
 */
package app.account;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
