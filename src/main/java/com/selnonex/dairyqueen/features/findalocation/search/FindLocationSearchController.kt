/*
 * Turns the search view model's ListState into Epoxy rows. An Addresses state becomes one address
 * row per entry, and Loading becomes a single loading row. Tapping a row forwards its
 * SearchAddress to the optional AddressSelectionListener. Assigning listState is what triggers a
 * rebuild.
 */
package com.selnonex.dairyqueen.features.findalocation.search

import com.airbnb.epoxy.AsyncEpoxyController
import nf.SearchAddress
import vh.AddressItemModel
import vh.LoadingItemModel

class FindLocationSearchController(
    val listener: AddressSelectionListener? = null
) : AsyncEpoxyController(true) {

    var listState: FindLocationSearchViewModel.ListState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // While listState is still null, neither branch matches, so the list builds empty.
        listState.also {
            when (it) {
                is FindLocationSearchViewModel.ListState.Addresses -> {
                    // A null address list adds no rows. Row ids are list positions, so a new
                    // result set reuses ids 0, 1, 2 and so on.
                    it.addresses?.forEachIndexed { index, address ->
                        AddressItemModel()
                            .id(index)
                            .address(address)
                            .onClick { _ -> onAddressClicked(address) }
                            .addTo(this)
                    }
                }
                is FindLocationSearchViewModel.ListState.Loading -> {
                    LoadingItemModel()
                        .loading()
                        .addTo(this)
                }
            }
        }
    }

    private fun onAddressClicked(searchAddress: SearchAddress) {
        listener?.onAddressSelected(searchAddress)
    }

    interface AddressSelectionListener {
        fun onAddressSelected(searchAddress: SearchAddress)
    }
}
