/*
 * Persists a list of handoff method strings under the "supportedHandoffMethods" preference key.
 */
package app.account;

import android.content.SharedPreferences;

import java.util.List;

public final class SupportedHandoffMethodsStore {
    public final SharedPreferences prefs;

    public SupportedHandoffMethodsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final void saveSupportedHandoffMethods(List<String> list) {
        SharedPreferences.Editor edit = this.prefs.edit();
        String str = null;
        if (list != null) {
            // A non-null list is passed with "," to m10.e_2.Q and the returned string is stored; a
            // null list stores null under the key.
            str = m10.e_2.Q(list, ",", null, null, null, 62);
        }
        edit.putString("supportedHandoffMethods", str);
        edit.apply();
    }
}
