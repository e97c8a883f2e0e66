/*
 * Sets up the guest deals screen in onViewCreated. It binds the inflated view and attaches a click
 * listener to the sign-in button. It also observes user and loyalty state through shared listener
 * and observer classes, each given a numeric code and the layout binding. Observers use
 * viewLifecycleOwner, so updates stop when the view is destroyed, even if the fragment remains.
 */
package com.selnonex.dairyqueen.features.deals.guest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import binding.DealsGuestBinding
import com.selnonex.dairyqueen.production.R
import listeners.FragmentClickListener
import fragment.BaseFragment
import databinding.DealsGuestLayoutBinding
import observers.BindingFragmentObserver
import lambdas.BindingObserver

class DealsGuestFragment : BaseFragment(R.layout.fragment_deals_guest) {
    private val viewModel: DealsGuestViewModel by viewModels()
    private var binding: DealsGuestBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is bound from the already-created view rather than inflated again.
        val layoutBinding = DealsGuestLayoutBinding.bind(view)

        layoutBinding.signInBtn.setOnClickListener(FragmentClickListener(5, this))

        viewModel.userState.observe(viewLifecycleOwner, BindingObserver(10, layoutBinding))

        viewModel.loyaltyState.observe(viewLifecycleOwner, BindingFragmentObserver(4, layoutBinding, this))
    }
}
