/*
 * Shows the edit-profile form and sends both the toolbar close button and the system back press to
 * a save-changes confirmation bottom sheet. On the sheet's primary button, the fragment-scoped
 * view model's three-valued validation result picks the path: save and update the user, leave the
 * screen, or scroll the form back to the top. The secondary button dismisses the sheet and pops
 * the back stack. The view binding exists only between onViewCreated and view destruction, so
 * every access to it uses a safe call.
 */
package com.selnonex.dairyqueen.features.mydq.editprofile

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import bottomsheet.TwoButtonBottomSheet
import com.selnonex.dairyqueen.features.mydq.UserUpdateViewModel
import com.selnonex.dairyqueen.production.R
import databinding.FragmentEditProfileBinding
import kotlinx.coroutines.launch

class EditProfileFragment : BaseFragment(R.layout.fragment_edit_profile) {

    companion object {
        /**
         * Scroll offset for returning the form to its top; 0 is the top of the scroll view.
         */
        private const val defaultIndex = 0
    }

    /**
     * Scoped to this fragment, while the next view model is scoped to the host activity and so is
     * shared with the activity's other fragments.
     */
    private val editProfileViewModelLazy: Lazy<EditProfileViewModel> = viewModels()
    private val userUpdateViewModelLazy: Lazy<UserUpdateViewModel> = activityViewModels()

    private val editProfileViewModel: EditProfileViewModel by editProfileViewModelLazy

    /**
     * Set in onViewCreated and cleared when the view is destroyed, so the fragment holds no views
     * between view instances.
     */
    private var binding: FragmentEditProfileBinding? = null

    private fun showSaveChangesSheet() {
        val title = getString(R.string.edit_profile_save_your_changes)
        val subTitle =
            getString(R.string.edit_profile_would_you_like_to_save_your_changes)
        val primary = getString(R.string.edit_profile_yes_save)
        val secondary = getString(R.string.edit_profile_no_dont_save)
        val sheet =
            TwoButtonBottomSheet()
        // The sheet's four texts are resolved from string resources first and then passed as
        // string arguments under fixed keys.
        sheet.setArguments(
            Bundle().apply {
                putString("titleKey", title)
                putString("subTitleKey", subTitle)
                putString("primaryButtonKey", primary)
                putString("secondaryButtonKey", secondary)
            }
        )
        sheet.listener = object : TwoButtonBottomSheet.Listener {
            override fun onPrimaryClick() {
                // true: save, null: leave the screen, false: back to the top of the form
                when (editProfileViewModel.validateFields()) {
                    // In this branch, saveUser runs first and then updateUser is launched in
                    // viewModelScope, which is tied to the view model's lifetime rather than this
                    // view's.
                    true -> {
                        if (editProfileViewModel.validateFields() == true) {
                            editProfileViewModel.saveUser()
                            editProfileViewModel.viewModelScope.launch {
                                editProfileViewModel.updateUser()
                            }
                        }
                    }

                    // A null result closes the sheet and leaves the screen without saving.
                    null -> {
                        sheet.dismiss()
                        findNavController().popBackStack()
                    }

                    else -> {
                        binding?.scrollView?.scrollY = defaultIndex
                        sheet.dismiss()
                    }
                }
            }

            override fun onSecondaryClick() {
                sheet.dismiss()
                findNavController().popBackStack()
            }

        }
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        sheet.show(childFragmentManager, "TwoButtonBottomSheet")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wraps the view inflated from the layout given to BaseFragment.
        binding = FragmentEditProfileBinding.bind(view)
        
        binding?.let { b ->
            b.toolbar.setNavigationOnClickListener {
                showSaveChangesSheet()
            }
            b.toolbar.setNavigationContentDescription(R.string.toolbar_close)
        }
        
        editProfileViewModel.userState.observe(viewLifecycleOwner) { user ->  }

        editProfileViewModel.restaurantLiveData.observe(viewLifecycleOwner) { }

        binding?.let { b ->
            b.editFavoriteLocationBtn.setOnClickListener {  }

            b.saveProfileBtn.setOnClickListener { }
            b.deleteAccountBtn.setOnClickListener { }
        }

        editProfileViewModel.validationState.observe(viewLifecycleOwner) { state ->
            
        }

        // Result of the edit favorite location screen
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "EditFavoriteLocation",
                viewLifecycleOwner
            ) { _, _ ->
            }

        // Enabled from the start, so every back press opens the sheet instead of navigating away.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showSaveChangesSheet()
            }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
