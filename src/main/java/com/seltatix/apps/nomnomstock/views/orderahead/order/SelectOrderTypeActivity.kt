/*
 * Lets the user pick an order type for a store passed in through launch extras, then routes on
 * from there. start packs newStore, oldStore and two flags into a Bundle, which getNewStore and
 * submitButtonPressed read back. setupView binds two StoreOrderNavigator observers and then loads
 * order types. A true storeSelection result sends the user to store search.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.seltatix.NomNomCoreSDK.Models.Store
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.utils.AppUtils
import com.seltatix.apps.nomnomstock.views.orderahead.order.elvetro.CheckoutSelectCarTypeActivity
import com.seltatix.apps.nomnomstock.views.store.StoreOrderNavigator
import org.parceler.Parcels

/**
 * A simple [Activity] subclass.
 */
class SelectOrderTypeActivity : BaseOrderActivity() {

    lateinit var viewModel: StoreOrderNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the view model exists before any code the base class runs
        // during creation.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(StoreOrderNavigator::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        setTitle(R.string.orderSelectTypeTitle)
        val store = getNewStore()

        bindViewModel()

        loadOrderType(store, null)
    }

    private fun bindViewModel() {

        // Routing on orderType is the same whether or not order types come back. A non-empty list
        // only adds OrderAheadSession.start first, and routing then waits for its onReady
        // callback.
        viewModel.orderTypes().observe(this, {
            val orders = it.data
            if (orders != null && orders.isNotEmpty()) {
                OrderAheadSession.start(this, object : OrderAheadSession.OrderTypeListener {
                    override fun onReady() {
                        // Elvetro orders go on to car type selection; every other mode finishes
                        // the selection.
                        if (orderType == DeliveryMode.Elvetro) {
                            CheckoutSelectCarTypeActivity.startWithOptions(
                                this@SelectOrderTypeActivity,
                                null,
                                true,
                                false
                            )
                        } else {
                            AppUtils.finishSelection(this@SelectOrderTypeActivity)
                        }
                    }
                })

            } else {
                if (orderType == DeliveryMode.Elvetro) {
                    CheckoutSelectCarTypeActivity.startWithOptions(this, null, true, false)
                } else {
                    AppUtils.finishSelection(this)
                }


            }
        })

        viewModel.storeSelection().observe(this, Observer {
            // Compares with true, so a null data value counts as false and nothing happens.
            if ( it.data == true)
                AppUtils.navigateToStoreSearch(this,
                        getNewStore(),
                        ActivityNavigator.extras(this).getBoolean("isSelectingStore"),
                        orderType)
        })

    }

    private fun getNewStore(): Store {
        // Reverses the Parcels.wrap done in start for the newStore key.
        val parcelable = ActivityNavigator.extras(this).getParcelable<Parcelable>("newStore")
        return Parcels.unwrap<Store>(parcelable)
    }

    override fun submitButtonPressed() {

        // oldStore was stored from a nullable argument in start, so this unwrapped value may be
        // null.
        viewModel.submitOrderType(
            orderType,
            ActivityNavigator.extras(this).getBoolean("isTransferring"),
            Parcels.unwrap<Store>(ActivityNavigator.extras(this).getParcelable("oldStore")),
            getNewStore()
        )
    }

    /**
     * The keys written here must match the names read back through ActivityNavigator.extras
     * elsewhere in this class.
     */
    companion object LAUNCHER {

        fun start(
            activity: Activity?,
            oldStore: Store?,
            newStore: Store,
            isSelectingStore: Boolean,
            isTransferring: Boolean
        ) {
            val options = Bundle()
            options.putParcelable("newStore", Parcels.wrap(newStore))
            options.putParcelable("oldStore", Parcels.wrap(oldStore))
            options.putBoolean("isSelectingStore", isSelectingStore)
            options.putBoolean("isTransferring", isTransferring)
            ActivityNavigator.launch(activity, SelectOrderTypeActivity::class.java, options)
        }
    }
}
