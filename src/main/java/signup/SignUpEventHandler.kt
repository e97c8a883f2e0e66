/*
 * Turns a sign-up screen event into navigation by reading the view model's current state and
 * passing a route to AccountNavigator. The handler is a no-argument function, so one class serves
 * several callbacks, with the behavior fixed at construction by caseIndex.
 */
package signup

import builders.BuilderLambda
import app.favorites.nav.SelectFavoriteLocationRoute
import app.navigation4.AccountNavigator
import navoptions.NavOptionsFactory
import setup.SetupLambda
import signin.SignInWithEmailRoute

class SignUpEventHandler(
    val navigator: AccountNavigator,
    val viewModel: SignUpViewModel,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Case 0 opens email sign-in with the entered address; any other case opens favorite location selection.
        when (caseIndex) {
            0 -> with(viewModel) {
                // The value is read when the event fires, so the route gets the address as it
                // stands at that moment.
                val email = signUpFormStateView.value.email.a.b
                val direction = SignInWithEmailRoute(email)
                navigator.navigate(direction, NavOptionsFactory.create(BuilderLambda(20)))
            }
            else -> with(viewModel) {
                val favoriteLocation = selectedRestaurantView.value.favoriteLocation
                val direction = SelectFavoriteLocationRoute(favoriteLocation)
                // Each branch builds its own navigation options from a different lambda.
                navigator.navigate(direction, NavOptionsFactory.create(SetupLambda(26)))
            }
        }
    }
}
