/*
 * Turns a bound function reference into a no-argument action. On each call, invoke casts the
 * stored receiver to the type that classId expects and calls one navigation method on it.
 */
package app.forgotpassword

import androidx.navigation.NavController
import app.navigation.LoginNavigation
import app.navigation4.AccountNavigator
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import kotlin.jvm.internal.AdaptedFunctionReference

// classId selects which bound reference this instance invokes.
class AdaptedReferenceAction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  private val classId: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
  override fun invoke() {
    // Any id other than 4, 19 or 7 takes the else branch, which needs an AccountNavigator
    // receiver; any other receiver type throws ClassCastException there.
    when (classId) {
      4 -> {
        (receiver as NavController).f()
      }
      19 -> {
        LoginNavigation.navigate((receiver as AccountNavigator))
      }
      7 -> {
        (receiver as DashboardFragment).navigateToLocationSearch(null)
      }
      else -> {
        (receiver as AccountNavigator).navigate()
      }
    }
  }
}
