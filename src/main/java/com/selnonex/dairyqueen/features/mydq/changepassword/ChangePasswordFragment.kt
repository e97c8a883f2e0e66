/*
 * Shows the change-password screen in Compose and turns the system back press into a question
 * about saving. Back opens a two-button bottom sheet with three outcomes: yes saves through the
 * fragment's ChangePasswordViewModel, no hands the exit to the activity-scoped state holder, and
 * dismissing tells the view model the dialog closed.
 */
package com.selnonex.dairyqueen.features.mydq.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import bottomsheet.DialogButtonClickListener
import app.compose3.TwoButtonBottomSheet
import app.changepassword.compose.ChangePasswordViewModel
import com.selnonex.dairyqueen.features.mydq.MyDqStateHolderImpl
import com.selnonex.dairyqueen.production.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.GetSelectedTheme

@AndroidEntryPoint
class ChangePasswordFragment: Hilt_ChangePasswordFragment(){

    @Inject
    lateinit var getSelectedTheme: GetSelectedTheme

    /**
     * Activity-scoped, so this is the same instance any other fragment of the activity gets. The
     * content and the No button use it to leave the screen.
     */
    val activityViewModel: MyDqStateHolderImpl by activityViewModels()

    internal val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from the start, so every back press while this view exists opens the dialog
        // instead of popping the screen.
        val onBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                 showSaveChangesDialog()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackCallback)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                ChangePasswordContent(
                    changePasswordViewModel,
                    activityViewModel,
                    theme = getSelectedTheme.theme
                )
            }
        }
    }

    fun showSaveChangesDialog() {
        val listener = object : DialogButtonClickListener {
            override fun onPrimaryButtonClicked(dialogTag: String) {
                changePasswordViewModel.save()
            }

            override fun onSecondaryButtonClicked(dialogTag: String) {
                activityViewModel.onBack()
            }

            override fun onDismiss(dialogTag: String) {
                changePasswordViewModel.onDismissSaveDialog()
            }
        }

        val theme = getSelectedTheme.theme
        val title = getString(R.string.change_password_save_your_changes)
        val content = getString(R.string.change_password_would_you_like_to_save)
        val primaryButtonTitle = getString(R.string.change_password_yes_save)
        val secondaryButtonTitle = getString(R.string.change_password_no_don_t_save)

        // The labels travel as string arguments under fixed keys, while the listener and theme go
        // straight to the constructor.
        val dialog = TwoButtonBottomSheet(listener, theme = theme).apply {
            arguments = Bundle().apply {
                putString("titleKey", title)
                putString("subTitleKey", content)
                putString("primaryButtonKey", primaryButtonTitle)
                putString("secondaryButtonKey", secondaryButtonTitle)
            }
        }

        // Shown through the child fragment manager, so the sheet belongs to this fragment rather
        // than to the activity.
        dialog.show(childFragmentManager, "ComposeTwoButtonBottomSheet")
    }

}
