// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.managers;

/** The same SessionManager under another package name; it shares the SDK's state. */
public class SessionManager extends com.seltatix.NomNomCoreSDK.Services.SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    protected SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
