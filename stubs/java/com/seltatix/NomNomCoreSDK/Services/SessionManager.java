// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Services;

import com.seltatix.NomNomCoreSDK.Core.Ordering;
import com.seltatix.NomNomCoreSDK.Core.Sdk;
import com.seltatix.NomNomCoreSDK.Core.Session;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.PunchhSDK.Providers.PunchhSessionProvider;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.olosdk.providers.OloSessionProvider;

import java.util.List;
import java.util.UUID;

/** Log-in, sign-up and the member's profile; the session itself is shared by every spelling. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private static final String SESSION_ID = UUID.randomUUID().toString();
    protected static PunchhSessionProvider loyaltyProvider;
    protected static OloSessionProvider orderingProvider;
    protected static String secondaryProviderName;

    protected SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public static void setProviders(PunchhSessionProvider loyalty, OloSessionProvider ordering, String secondaryName) {
        loyaltyProvider = loyalty;
        orderingProvider = ordering;
        secondaryProviderName = secondaryName;
    }

    public boolean isLoggedIn() {
        return Session.isLoggedIn();
    }

    public boolean isUserSignedIn() {
        return Session.isLoggedIn();
    }

    public User getCurrentUser() {
        return Session.user();
    }

    public User getUser() {
        return Session.user();
    }

    public String getSessionId() {
        return SESSION_ID;
    }

    /** The loyalty token (for the loyalty provider) or the ordering token (for the secondary one). */
    public String getAccessToken(String providerName) {
        if (providerName != null && providerName.equals(secondaryProviderName)) {
            try {
                return Session.orderingToken();
            } catch (NomNomException e) {
                return null;
            }
        }
        return Session.loyaltyToken();
    }

    public void logIn(String email, String password, String pushToken) throws PunchhException, NomNomException {
        Session.logIn(email, password, pushToken);
    }

    public void logInWithFacebook(String accessToken, String facebookUserId) throws PunchhException, NomNomException {
        Session.logInWithFacebook(accessToken, facebookUserId);
    }

    public void signUp(User user) throws PunchhException, NomNomException {
        Session.signUp(user);
    }

    public void registerUser(User user) throws PunchhException, NomNomException {
        Session.signUp(user);
    }

    public void completeRegistration(User user) throws PunchhException {
        Session.updateUser(user);
    }

    /** Saves the user: a new member (no session yet) is signed up, a signed-in one is updated. */
    public void saveUser(User user) throws PunchhException, NomNomException {
        if (Session.isLoggedIn()) {
            Session.updateUser(user);
        } else {
            Session.signUp(user);
        }
    }

    public void updateUser(User user) throws PunchhException {
        Session.updateUser(user);
    }

    public User refreshUser(User user, Enum<?> source) throws PunchhException {
        if (Sdk.cached(source) && Session.user() != null) {
            return Session.user();
        }
        return Session.refreshUser();
    }

    public void changePassword(String currentPassword, String newPassword) throws PunchhException {
        Session.changePassword(currentPassword, newPassword);
    }

    public void sendPasswordResetEmail(String email) throws PunchhException {
        Session.sendPasswordReset(email);
    }

    public void resendVerificationEmail() throws PunchhException {
        Session.resendVerification();
    }

    public void logout() {
        Session.logout();
    }

    public void clearSession() {
        Session.clear();
    }

    public void restoreSession() {
        Session.restore();
    }

    public void loadSession() {
        Session.restore();
    }

    public List<DeliveryAddress> getDeliveryAddresses() throws NomNomException {
        return Session.addresses();
    }

    public List<DeliveryAddress> getSavedAddresses() throws NomNomException {
        return Session.addresses();
    }

    public void deleteAddress(DeliveryAddress address) throws NomNomException {
        Session.deleteAddress(address);
    }

    public void deleteDeliveryAddress(DeliveryAddress address) throws NomNomException {
        Session.deleteAddress(address);
    }

    public void setDefaultDeliveryAddress(DeliveryAddress address) throws NomNomException {
        Session.setDefaultAddress(address);
    }
}
