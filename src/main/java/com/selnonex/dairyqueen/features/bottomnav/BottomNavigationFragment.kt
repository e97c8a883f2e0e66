/*
 * Hosts the bottom navigation bar and its nested navigation host, and reflects cart, user,
 * menu-action, user-update and review state in the bar's views. onViewCreated binds the layout,
 * wires the bar to the child NavHostFragment's controller, then registers five observers.
 * setupCartViews takes the binding as a parameter because none is kept in a field.
 */
package com.selnonex.dairyqueen.features.bottomnav

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.selnonex.dairyqueen.AppReviewViewModel
import com.selnonex.dairyqueen.MenuActionsViewModel
import com.selnonex.dairyqueen.features.mydq.UserUpdateViewModel
import com.selnonex.dairyqueen.production.R
import hl.getIconBitmap
import rg.setVisible
import sg.UiStateObserver
import t2.ContextCompat
import tg.BottomNavigationBinding
import ug.BaseFragment
import ug.CartObserver
import ug.MenuObserver
import ve.ReviewDismissedObserver
import ve.UserStateObserver

class BottomNavigationFragment : BaseFragment(R.layout.fragment_bottom_navigation) {

    /**
     * Activity scope shares this instance with other fragments of the same activity.
     */
    private val menuActionsViewModel by activityViewModels<MenuActionsViewModel>()

    companion object {
        private val INITIAL_TAB_INDEX = 0
    }

    private val userUpdateViewModel by activityViewModels<UserUpdateViewModel>()

    private val appReviewViewModel by activityViewModels<AppReviewViewModel>()

    /**
     * Fragment-scoped, so its init fetches the cart only when no cart state exists yet.
     */
    private val bottomNavViewModel by viewModels<BottomNavViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = BottomNavigationBinding.bind(view)
        binding.cartCountImage.setImageBitmap(requireContext().getIconBitmap(2))
        // A null tint list makes the bar draw icons in their own colors.
        binding.bottomNavigationMain.itemIconTintList = null

        // The cast throws if this id holds a fragment other than NavHostFragment.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.bottomNavHostFragment) as NavHostFragment

        val controller = navHostFragment.navController

        binding.bottomNavigationMain.setupWithNavController(controller)


        // Using viewLifecycleOwner drops these observers when the view is destroyed, so a
        // re-created view does not register duplicates.
        bottomNavViewModel.cartState.observe(viewLifecycleOwner, CartObserver(this, binding))
        bottomNavViewModel.userState.observe(viewLifecycleOwner, UserStateObserver(binding))
        menuActionsViewModel.actionStates.observe(viewLifecycleOwner, MenuObserver(this, binding))
        userUpdateViewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(this, binding))
        appReviewViewModel.reviewDismissed.observe(viewLifecycleOwner, ReviewDismissedObserver(this))
    }

    fun setupCartViews(binding: BottomNavigationBinding) {
        val context = binding.root.context
        binding.cartBtn.contentDescription = getString(R.string.bottomnav_view_cart)
        binding.cartRedSpoon.setVisible(false)
        // The grey tint replaces the bitmap's own colors.
        binding.cartCountImage.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.navIconGrey))
        binding.cartCountImage.setImageBitmap(requireContext().getIconBitmap(0))
    }
}
