/*
 * Shows the sign-up success screen, logs its analytics and wires its two navigation actions. Each
 * view creation logs a screen_view event, then logs the Firebase SIGN_UP event only while
 * signUpLogged is false. That flag is written in onSaveInstanceState and read back in
 * onViewCreated, so a recreated fragment does not log the sign-up again. The view model is scoped
 * to the sign_up_navigation graph, so it is shared with the other destinations of that graph.
 */
package com.selnonex.dairyqueen.features.onboarding.signup

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnonex.dairyqueen.production.R
import com.selnonex.dairyqueen.production.databinding.FragmentSignUpFinishedBinding
import ui.BaseFragment

/**
 * [Fragment] that is shown once a User has created an account.
 * This is the "success screen" of the sign up flow.
 *
 * @see SignUpViewModel
 */
class SignupFinishedFragment : BaseFragment(
    R.layout.fragment_sign_up_finished
) {

    override fun getNavController(): NavController {
        throw NullPointerException()
    }

    private val viewModel by hiltNavGraphViewModels<SignUpViewModel>(
        R.id.sign_up_navigation
    )

    /**
     * Guards SIGN_UP so it is logged at most once per screen, including across recreation.
     */
    private var signUpLogged = false

    /**
     * Persisting the flag lets a fragment recreated after a configuration change or process death
     * skip a second SIGN_UP event.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("sign_up_logged", signUpLogged)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        with(
            receiver = FragmentSignUpFinishedBinding.bind(
                view
            )
        ) {
            // The screen view is logged each time the view is created, so a recreated view logs it
            // again; the sign-up event is logged once.
            if (savedInstanceState?.getBoolean("sign_up_logged", false) == true) {
                // Only a saved true sets the flag; a null bundle or a missing key leaves it false.
                signUpLogged = true
            }
            with(analytics) {
                val facebookSignUp = viewModel.hasMarketingOptIn

                logEvent(
                    "screen_view",
                    listOf(
                        "screen_name" to "6 - Success",
                        "content_group" to "Create Account",
                        "login_status" to loginStatus()
                    ).toTypedArray()
                )

                val analyticsEventEmailValue = if (facebookSignUp) {
                    "Facebook"
                } else {
                    "Email"
                }
                if (!signUpLogged) {
                    signUpLogged = true
                    logEvent(
                        FirebaseAnalytics.Event.SIGN_UP,
                        listOf(
                            FirebaseAnalytics.Param.METHOD to analyticsEventEmailValue
                        ).toTypedArray()
                    )
                }
            }

            toolbar.setNavigationOnClickListener {
                // With inclusive set to true, the sign_up_navigation graph itself is removed along
                // with its destinations, so back leaves the whole sign-up flow.
                findNavController().popBackStack(
                    R.id.sign_up_navigation,
                    true
                )
            }

            toolbar.setNavigationContentDescription(R.string.toolbar_back)

            letsGoButton.setOnClickListener {
                findNavController().navigate(
                    R.id.action_signup_navigation_to_home_navigation
                )
            }
        }
    }
}
