/*
 * Holds one ServiceFactory under the name dataStore, set at construction and final.
 */
package app.di2;

import app.di.ServiceFactory;

public final class PreferencesHolder {
    public final ServiceFactory dataStore;

    public PreferencesHolder(ServiceFactory dataStore) {
        this.dataStore = dataStore;
    }
}
