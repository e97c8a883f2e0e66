/*
 * Shows the main activity's sign-up success modal by running SignUpSuccessLambda's kind-0 body
 * inside the current composition.
 */
package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.NavHostFragment
import app.di2.SignUpSuccessLambda
import com.selnonex.dairyqueen.MainActivity

/** The main activity's sign-up success modal, themed (SignUpSuccessLambda kind 0). */
@Composable
fun SignUpSuccessContent(activity: MainActivity, navHostFragment: NavHostFragment) {
    // The current composer goes through h3.s_2.of first; the final 0 is the changed-flags
    // argument.
    SignUpSuccessLambda(activity, navHostFragment, 0).invoke(h3.s_2.of(currentComposer), 0)
}
