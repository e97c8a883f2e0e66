/*
 * Error marker passed to DeepLinkMenuState with the key EditProfileUpdateUserError and the number
 * 13, the same number LoadRestaurantFailure uses. equals matches any instance of this class.
 */
package profile;

import app.deeplink.DeepLinkMenuState;

public final class UpdateUserFailure extends DeepLinkMenuState {

    public static final UpdateUserFailure UPDATE_USER = new UpdateUserFailure("EditProfileUpdateUserError", 13);

    public UpdateUserFailure(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof UpdateUserFailure;
    }

    @Override
    public final int hashCode() {
        return -171698493;
    }

    @Override
    public final String toString() {
        return "UpdateUser";
    }
}
