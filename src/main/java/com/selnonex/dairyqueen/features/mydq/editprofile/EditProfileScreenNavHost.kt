package com.selnonex.dairyqueen.features.mydq.editprofile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.renlavik.MyDqStateHolder
import app.renlavik.WidgetChangesSaved
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import app.results.FragmentResults
import com.selnonex.dairyqueen.production.R
import profile.EditProfileActions
import profile.EditProfileContent
import profile.ProfileViewModel
import theme.ThemeProvider
import theme.ThemeState

/**
 * The edit-profile screens (EditProfileScreenFragment's content): the profile form over the activity's
 * [ProfileViewModel], in the selected theme, with the fragment's [navController] for leaving it.
 * Leaving (close, "No, don't save", a saved profile) clears the form's sheet before the pop, and a saved profile
 * is reported to the activity ("changes saved"); the favorite location
 * opens the edit-location screen, whose choice comes back to the fragment as the "EditFavoriteLocation" result; a
 * profile that could not be loaded hands the account hub an "editProfileLoadError" result (the hub shows the error)
 * and closes; "Delete my account" opens the account deletion request page.
 */
@Composable
fun EditProfileScreenNavHost(
    navController: NavController,
    themeState: ThemeState,
    profileViewModel: ProfileViewModel,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current as? ComponentActivity
    val view = LocalView.current
    val close = {
        profileViewModel.clearState()
        navController.popBackStack()
        Unit
    }
    ThemeProvider(theme = themeState.theme) {
        EditProfileContent(
            profileViewModel,
            EditProfileActions(
                onCloseScreen = close,
                onFirstNameChange = profileViewModel::onFirstNameChange,
                onLastNameChange = profileViewModel::onLastNameChange,
                onPhoneNumberChange = profileViewModel::onPhoneNumberChange,
                onEmailChange = profileViewModel::onEmailChange,
                onBirthdayChange = profileViewModel::onBirthdayChange,
                onClickRestaurant = {
                    navController.navigate(R.id.action_editProfileScreenFragment_to_editFavoriteLocationFragment)
                },
                onClickCheckbox = profileViewModel::onNotificationsClicked,
                onShowConfirmationModal = profileViewModel::showConfirmationModal,
                onDismissConfirmationModal = profileViewModel::clearState,
                onDeleteClicked = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(profileViewModel.deletionRequestUrl)))
                },
                tryUpdateProfile = profileViewModel::tryUpdateProfile,
                onUpdateProfileSuccess = {
                    // The main activity tells "changes saved" (its MyDqStateHolder's WidgetChangesSaved) once the
                    // form is left.
                    activity?.let { ViewModelProvider(it)[MyDqStateHolder::class.java].state.j(WidgetChangesSaved) }
                    close()
                },
                onLoadUserError = {
                    FragmentResults.postResult(Bundle(), view.findFragment<Fragment>(), "editProfileLoadError")
                    navController.popBackStack()
                },
            ),
        )
    }
}
