// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Session;

/** Whether a member is signed in. */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    protected UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return Session.isLoggedIn();
    }
}
