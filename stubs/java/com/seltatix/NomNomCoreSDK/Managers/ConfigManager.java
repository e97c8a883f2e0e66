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

        /** The highest feedback rating the member can give; 5 when the configuration names none. */
        public int getMaxRating() {
            try {
                com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
                return o.has("maxRating") ? o.get("maxRating").getAsInt() : 5;
            } catch (RuntimeException e) {
                return 5;
            }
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
