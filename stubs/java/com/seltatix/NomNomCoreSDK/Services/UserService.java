// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Session;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.PunchhSDK.Providers.PunchhUserProvider;
import com.seltatix.olosdk.providers.OloUserProvider;
import java.util.ArrayList;
import java.util.List;

/** The member profile, with extensions the app adds. */
public class UserService {
    private static final UserService INSTANCE = new UserService();

    protected UserService() {
    }

    public static UserService getInstance() {
        return INSTANCE;
    }
    protected static final List<Object> extensions = new ArrayList<>();
    protected static PunchhUserProvider loyaltyProvider;
    protected static OloUserProvider orderingProvider;

    public static UserService sharedInstance() {
        return INSTANCE;
    }

    public static void setProviders(PunchhUserProvider loyalty, OloUserProvider ordering) {
        loyaltyProvider = loyalty;
        orderingProvider = ordering;
    }

    /** Registers an extension object of the app (profile or preferences). */
    public static void addExtension(Object extension) {
        extensions.add(extension);
    }

    public User getLoggedInUser() {
        return Session.user();
    }

    public boolean isLoggedIn() {
        return Session.isLoggedIn();
    }
}
