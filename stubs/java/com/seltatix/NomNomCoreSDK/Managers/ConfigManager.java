// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Managers;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;

/** The app configuration document of the ordering API. */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static volatile Config cached;

    /** A fetched configuration; getJson is its text. */
    public static class Config {
        private final String json;

        public Config(String json) {
            this.json = json;
        }

        public String getJson() {
            return json;
        }
    }

    protected ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig(Enum<?> source) throws NomNomException {
        if (!Sdk.cached(source) || cached == null) {
            cached = new Config(Ordering.document("config", false).toString());
        }
        return cached;
    }
}
