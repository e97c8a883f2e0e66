/*
 * A navigation direction for the sign-up-to-sign-up action that carries one SignUpUser. The
 * navigator reads the action id and the Bundle from getArguments, and the user travels under the
 * key sign_up_user_key.
 */
package signup;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.selnonex.dairyqueen.features.signupv2.SignUpUser;
import com.selnonex.dairyqueen.production.R;
import java.io.Serializable;

public final class SignUpDirections implements NavDirections {
  @NonNull
  private final SignUpUser signUpUserKey;

  public SignUpDirections(@NonNull SignUpUser signUpUserKey) {
    // @NonNull is not enforced at run time, so a null is refused here, at construction.
    if (signUpUserKey == null) {
      throw new IllegalArgumentException("Argument \"sign_up_user_key\" is marked as non-null but was passed a null value.");
    }
    this.signUpUserKey = signUpUserKey;
  }

  @Override
  public int getActionId() {
    return R.id.action_signUp_to_signUp;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The check is on the class, not the instance, so every call takes the same branch; Parcelable
    // wins when SignUpUser is both.
    if (Parcelable.class.isAssignableFrom(SignUpUser.class)) {
      __result.putParcelable("sign_up_user_key", Parcelable.class.cast(signUpUserKey));
    } else if (Serializable.class.isAssignableFrom(SignUpUser.class)) {
      __result.putSerializable("sign_up_user_key", Serializable.class.cast(signUpUserKey));
    } else {
      throw new UnsupportedOperationException(SignUpUser.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return __result;
  }

  @NonNull
  public SignUpUser getSignUpUserKey() {
    return signUpUserKey;
  }
}
