// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's session: a loyalty token (log-in and sign-up at the loyalty API) and an ordering
 * token (a session at the ordering API opened for the same e-mail, or for a guest).
 */
public final class Session {
    private static final String KEY_LOYALTY = "session.loyaltyToken";
    private static final String KEY_ORDERING = "session.orderingToken";
    private static final String KEY_USER = "session.user";
    /** The broadcast of a member's session made by log-in or sign-up. */
    public static final String SESSION_CREATED = "BRSessionCreated";

    private static volatile String loyaltyToken;
    private static volatile String orderingToken;
    private static volatile User user;
    private static volatile List<DeliveryAddress> addresses;

    private Session() {}

    public static String loyaltyToken() {
        return loyaltyToken;
    }

    public static boolean isLoggedIn() {
        return loyaltyToken != null && user != null;
    }

    public static User user() {
        return user;
    }

    /** The ordering token; a guest session is opened on first use. */
    public static synchronized String orderingToken() throws NomNomException {
        if (orderingToken == null) {
            JsonObject body = new JsonObject();
            if (user != null) {
                body.addProperty("email", user.emailAddress);
                body.addProperty("firstName", user.firstName);
                body.addProperty("lastName", user.lastName);
            }
            orderingToken = Sdk.ordering("POST", "/v1/session", body, null).getAsJsonObject().get("token").getAsString();
            persist();
        }
        return orderingToken;
    }

    public static void logIn(String email, String password, String pushToken) throws PunchhException, NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("deviceToken", pushToken);
        accept(Sdk.loyalty("POST", "/api/sessions", body, null));
        Sdk.announce(SESSION_CREATED);
    }

    public static void signUp(User newUser) throws PunchhException, NomNomException {
        accept(Sdk.loyalty("POST", "/api/users", Sdk.GSON.toJsonTree(newUser), null));
        Sdk.announce(SESSION_CREATED);
    }

    /**
     * Signs in with a Facebook access token (a new Facebook user gets an account without a phone number). The
     * session is not announced as created: the app completes the registration first.
     */
    public static void logInWithFacebook(String accessToken, String facebookUserId) throws PunchhException, NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", accessToken);
        body.addProperty("userId", facebookUserId);
        accept(Sdk.loyalty("POST", "/api/sessions/facebook", body, null));
    }

    private static void accept(JsonElement reply) throws NomNomException {
        JsonObject o = reply.getAsJsonObject();
        synchronized (Session.class) {
            loyaltyToken = o.get("access_token").getAsString();
            user = Sdk.fromJson(o.get("user"), User.class);
            orderingToken = null;
            addresses = null;
            Ordering.forget();
            Loyalty.forget();
        }
        orderingToken();
        persist();
        Sdk.announce(BroadcastEvent.AccountStatusUpdated);
    }

    public static User refreshUser() throws PunchhException {
        requireLoggedIn();
        user = Sdk.fromJson(Sdk.loyalty("GET", "/api/users/me", null, loyaltyToken), User.class);
        persist();
        return user;
    }

    public static User updateUser(User changed) throws PunchhException {
        requireLoggedIn();
        user = Sdk.fromJson(Sdk.loyalty("PUT", "/api/users/me", Sdk.GSON.toJsonTree(changed), loyaltyToken), User.class);
        persist();
        Sdk.announce(BroadcastEvent.AccountStatusUpdated);
        return user;
    }

    public static void changePassword(String current, String replacement) throws PunchhException {
        requireLoggedIn();
        JsonObject body = new JsonObject();
        body.addProperty("currentPassword", current);
        body.addProperty("password", replacement);
        Sdk.loyalty("PUT", "/api/users/me/password", body, loyaltyToken);
    }

    public static void sendPasswordReset(String email) throws PunchhException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        Sdk.loyalty("POST", "/api/users/forgot_password", body, null);
    }

    public static void resendVerification() throws PunchhException {
        requireLoggedIn();
        Sdk.loyalty("POST", "/api/users/me/verification", null, loyaltyToken);
    }

    public static MigrationUser migrationUser(String email) throws PunchhException {
        return Sdk.fromJson(Sdk.loyalty("GET", "/api/users/migration?email=" + email, null, null), MigrationUser.class);
    }

    public static void logout() {
        String token = loyaltyToken;
        clear();
        if (token != null) {
            try {
                Sdk.loyalty("DELETE", "/api/sessions", null, token);
            } catch (PunchhException ignored) {
                // the local session is gone either way
            }
        }
        Sdk.announce(BroadcastEvent.AccountStatusUpdated);
    }

    public static synchronized void clear() {
        loyaltyToken = null;
        orderingToken = null;
        user = null;
        addresses = null;
        Ordering.forget();
        Loyalty.forget();
        persist();
    }

    public static synchronized void restore() {
        loyaltyToken = Sdk.getString(KEY_LOYALTY, null);
        orderingToken = Sdk.getString(KEY_ORDERING, null);
        String json = Sdk.getString(KEY_USER, null);
        user = json == null ? null : Sdk.GSON.fromJson(json, User.class);
    }

    private static synchronized void persist() {
        Sdk.putString(KEY_LOYALTY, loyaltyToken);
        Sdk.putString(KEY_ORDERING, orderingToken);
        Sdk.putString(KEY_USER, user == null ? null : Sdk.GSON.toJson(user));
    }

    public static void requireLoggedIn() throws PunchhException {
        if (loyaltyToken == null) {
            throw new PunchhException("Please log in first.", 401);
        }
    }

    public static List<DeliveryAddress> addresses() throws NomNomException {
        if (addresses == null) {
            addresses = Sdk.fromJson(Sdk.ordering("GET", "/v1/users/me/addresses", null, orderingToken()),
                    new TypeToken<List<DeliveryAddress>>() {}.getType());
        }
        return new ArrayList<>(addresses);
    }

    public static void deleteAddress(DeliveryAddress address) throws NomNomException {
        Sdk.ordering("DELETE", "/v1/users/me/addresses/" + address.id, null, orderingToken());
        addresses = null;
    }

    public static void setDefaultAddress(DeliveryAddress address) throws NomNomException {
        Sdk.ordering("PUT", "/v1/users/me/addresses/" + address.id + "/default", null, orderingToken());
        addresses = null;
    }
}
