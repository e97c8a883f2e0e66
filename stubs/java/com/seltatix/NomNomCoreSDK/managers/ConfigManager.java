// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

/** The same ConfigManager under another package name; it shares the SDK's state. */
public class ConfigManager extends com.seltatix.NomNomCoreSDK.Managers.ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    protected ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
