/*
 * Hosts a store search screen inside the dashboard. Once its view exists, it places a new
 * StoreSearchFragment into store_search_container and keeps each child fragment that attaches as
 * storeFragment. It reports no title and no dashboard root.
 */
package com.seltatix.apps.nomnomstock.views.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment
import com.seltatix.apps.nomnomstock.views.store.storesearch.StoreSearchFragment

/**
 * A simple [Fragment] subclass.
 */
class StoreSearchHostFragment : BaseDashboardFragment() {

    private var storeFragment: BaseStoreFragment? = null

    override fun getTitle(): String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.store_search_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateDashboardNav()
    }

    /**
     * Uses replace, so each call swaps out whatever child the container held rather than stacking
     * another one on top.
     */
    private fun updateDashboardNav() {
        childFragmentManager.beginTransaction()
            .replace(R.id.store_search_container, StoreSearchFragment())
            .commit()
    }

    /**
     * The cast is unchecked, so each child attached here must be a BaseStoreFragment or a
     * ClassCastException is thrown.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        storeFragment = childFragment as BaseStoreFragment
    }

    override fun getDashboardRoot(): View? = null

    companion object {

        /**
         * Builds the same bare instance as showForAccessibility, with no arguments set.
         */
        @JvmStatic
        fun newInstance(): StoreSearchHostFragment = showForAccessibility()

        @JvmStatic
        fun showForAccessibility(): StoreSearchHostFragment {
            return StoreSearchHostFragment()
        }

    }
}
