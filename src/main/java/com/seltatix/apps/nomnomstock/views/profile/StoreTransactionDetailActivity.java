/*
 * Shows the store behind a loyalty transaction. The transaction from the extras gives the title
 * date and a store number, and the store is read from cached data. That store is bound into the
 * storeDetail layout with the location already known. A fresh location is then fetched in the
 * background and the store is bound again with it. The location lives in a static field of the
 * store home fragment's class, so this screen both reads and updates that shared value.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.data.DataSource;
import com.seltatix.NomNomCoreSDK.location.LocationHelper;
import com.seltatix.NomNomCoreSDK.managers.StoreRepository;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.store.StoreHomeFragment;
import com.seltatix.apps.nomnomstock.views.store.details.StoreDetailBinder;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;
import timber.log.Timber;

public class StoreTransactionDetailActivity extends BaseActivity {
    @BindView(R.id.storeDetail)
    RelativeLayout storeDetail;



    /**
     * Set in onCreate before populateViews passes it to the store lookup, so the store comes from
     * cached data.
     */
    private DataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_transaction);
        dataSource = DataSource.CachedData;
        ButterKnife.bind(this);
        populateViews();
    }

    /**
     * Returns whatever the "transaction" extra unwraps to, and populateViews skips everything if
     * that is null.
     */
    private LoyaltyTransaction readTransaction() {
        Parcelable parcelable = ActivityNavigator.getExtras(this).getParcelable("transaction");
        LoyaltyTransaction loyaltyTransaction = (LoyaltyTransaction) Parcels.unwrap(parcelable);
        return loyaltyTransaction;
    }

    private void populateViews() {
        LoyaltyTransaction transaction = readTransaction();
        if (transaction != null) {
            Date date = transaction.getDate();
            SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.formatTransactionDate));
            setScreenTitle(sdf.format(date));
            try {
                final Store store = StoreRepository.getInstance().getStore(transaction.getStoreNumber(), dataSource);
                final StoreDetailBinder binder = new StoreDetailBinder(null, this, storeDetail, AppConfig.Events.Transaction);
                // The first bind uses the location already stored, which may be old, so the store
                // fills in before the fresh location arrives.
                binder.bind(store, StoreHomeFragment.currentLocation);
                AsyncTasks.runAsync(new AsyncTasks.ThrowingRunnable() {
                                         @Override
                                         public void run() throws Exception {
                                             // Writes the shared static field from the background
                                             // thread.
                                             StoreHomeFragment.currentLocation = LocationHelper.getCurrentLocation(StoreTransactionDetailActivity.this);
                                         }
                                     }, new AsyncTasks.CompletionCallback() {
                                         @Override
                                         public void run(Exception exception) {
                                             // A failed location fetch leaves the first binding in
                                             // place.
                                             if (exception == null) {
                                                 binder.bind(store, StoreHomeFragment.currentLocation);
                                             }
                                         }
                                     }
                );
            } catch (Exception ex) {
                // Errors from the store lookup or the first bind are logged and close the screen.
                // Failures inside the background task do not reach this catch.
                Timber.e(ex);
                finish();
            }
        }
    }
}
