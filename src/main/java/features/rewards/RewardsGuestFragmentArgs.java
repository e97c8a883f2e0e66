/*
 * Navigation arguments for the guest rewards fragment, which takes none: fromBundle reads no keys
 * and toBundle returns an empty bundle.
 */
package features.rewards;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class RewardsGuestFragmentArgs implements NavArgs {
  private RewardsGuestFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RewardsGuestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RewardsGuestFragmentArgs __result = new RewardsGuestFragmentArgs();
    // The class loader is set on the bundle, but no value is read from it afterwards.
    bundle.setClassLoader(RewardsGuestFragmentArgs.class.getClassLoader());
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    return __result;
  }
}
