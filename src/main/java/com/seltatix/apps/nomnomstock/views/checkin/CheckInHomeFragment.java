/*
 * Dashboard screen listing the signed-in member's stored-value cards in a RecyclerView with
 * swipe-to-refresh and a poor-connection banner. onCreateView builds the view tree only while
 * rootView is unset, so the adapter and the NotificationCenter registrations are made once and the
 * registrations are dropped in onDestroy. Cards are read on a background task in loadCards on
 * every resume and whenever a card, reward, account status or metadata notification arrives. A
 * DataDownloaded notification instead stops the refresh spinner and updates the banner once the
 * AccountStatus and GiftCards downloads are both complete.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.enums.NotificationType;
import com.seltatix.NomNomCoreSDK.notifications.NotificationCenter;
import com.seltatix.NomNomUISDK.Utils.DividerDecoration;
import com.seltatix.NomNomUISDK.Utils.ScreenUtils;
import com.seltatix.NomNomUISDK.Utils.SpacingDecoration;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.SessionTracker;
import com.seltatix.apps.nomnomstock.views.dashboard.BaseDashboardFragment;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.PoorConnectionView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CheckInHomeFragment extends BaseDashboardFragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    Subscription subscription;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.poorConnectionViewContainer)
    View poorConnectionViewContainer;
    @BindView(R.id.parent)
    View parent;
    StoreValueCardAdapter adapter;
    public StoreValueCard selectedCard;
    ArrayList items = new ArrayList();
    /**
     * Shared with the adapter by reference, so loadCards refills this same list instead of
     * replacing it.
     */
    public List<StoreValueCard> cards = new ArrayList();
    private PoorConnectionView poorConnectionView;
    /**
     * Passed to onDataSourceChanged on resume; the load does not depend on its value.
     */
    public DataSource dataSource = DataSource.CachedData;


    /**
     * Registered for five notification types in updateDashboardNav; DataDownloaded only updates
     * the loading state, every other type reloads the cards.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NotificationCenter.matches(intent, NotificationType.DataDownloaded.key)) {
                updateNavigationIcon();
                return;
            }
            onDataSourceChanged(DataSource.CachedData);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once rootView is set, the existing tree is returned without rebinding or registering the
        // receiver again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_checkin_home, container, false);
            // Binding comes first because every set-up call below reads the bound views.
            ButterKnife.bind(this, rootView);
            updateBottomNavigation();
            updateToolbar();
            updateDashboardNav();
            showForAccessibility();
            // applyStatusBarLayout creates poorConnectionView, so the banner exists before
            // updateNavigationIcon may show or hide it.
            applyStatusBarLayout();
            updateNavigationIcon();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cards on every resume.
        onDataSourceChanged(dataSource);
    }

    /**
     * Wires swipe-to-refresh to this fragment and keeps it enabled only while the list sits at its
     * top.
     */
    private void showForAccessibility() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first laid-out row's top goes negative once the list scrolls: a top of -40
                // disables the pull, while an empty list counts as 0 and keeps it enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Ignores its argument and always reloads the cards.
     */
    private void onDataSourceChanged(DataSource dataSource) {
        loadCards();
    }

    /**
     * The member's stored-value cards for the list under the code. Guests have none; a failed read
     * keeps the cards shown.
     */
    private void loadCards() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        // The worker fills only this local list; cards is replaced in the completion callback, so
        // the adapter's list is never written from the task.
        final List<StoreValueCard> loaded = new ArrayList<>();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                loaded.addAll(OrderManager.getInstance().getCards());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // The adapter and activity checks drop the result when updateToolbar has not run
                // or the fragment has left its activity.
                if (e != null || adapter == null || getActivity() == null) {
                    return;
                }
                // clear then addAll keeps the list instance the adapter already holds.
                cards.clear();
                cards.addAll(loaded);
                notifyCardsChanged();
            }
        });
    }

    /**
     * Runs only when the view tree is first built; onDestroy removes all five registrations with
     * one unregister call.
     */
    private void updateDashboardNav() {
        NotificationCenter.register(NomNomApplication.getInstance(), dataReceiver, NotificationType.CardsUpdated);
        NotificationCenter.register(NomNomApplication.getInstance(), dataReceiver, NotificationType.RewardsUpdated);
        NotificationCenter.register(NomNomApplication.getInstance(), dataReceiver, NotificationType.AccountStatusUpdated);
        NotificationCenter.register(NomNomApplication.getInstance(), dataReceiver, NotificationType.MetaDataUpdated);
        NotificationCenter.register(NomNomApplication.getInstance(), dataReceiver, NotificationType.DataDownloaded);
    }

    /**
     * Nothing happens until both AccountStatus and GiftCards downloads are complete, so the pull
     * spinner stays on until then; the success flag then picks between hiding the banner and
     * showing the last update time.
     */
    private void updateNavigationIcon() {
        boolean isComplete = DataManager.isDownloadComplete(DataManager.DataType.AccountStatus,
                DataManager.DataType.GiftCards);
        boolean isSuccessful = DataManager.isDownloadSuccessful(DataManager.DataType.AccountStatus,
                DataManager.DataType.GiftCards);
        if (isComplete) {
            updateLoadingState(isSuccessful);
        }
    }

    /**
     * The parameter is the download success flag. Success stamps the "CheckInHome" key as updated;
     * failure shows the time stored under that key.
     */
    private void updateLoadingState(boolean isConnected) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isConnected) {
            DataManager.markUpdated("CheckInHome");
            if (poorConnectionView != null)
                poorConnectionView.hide();
        } else {
            long lastUpdate = DataManager.getLastUpdated("CheckInHome");
            if (poorConnectionView != null)
                poorConnectionView.showLastUpdated(lastUpdate);
        }

    }

    /**
     * Creates the adapter over cards and items and attaches it with a LinearLayoutManager, a list
     * divider and a SpacingDecoration; loadCards discards results until this has run.
     */
    private void updateToolbar() {
        adapter = new StoreValueCardAdapter((BaseActivity) getActivity(), this, cards, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.list_divider), true));
        recyclerView.addItemDecoration(new SpacingDecoration(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10)));

    }

    /**
     * Pay mode shows the pay title, every other mode the earn title.
     */
    @Override
    public String getTitle() {
        return getString(AppConfig.appMode == AppConfig.AppMode.Pay ? R.string.pay : R.string.earn);
    }

    /**
     * subscription is unsubscribed only if set; the receiver unregister pairs with the
     * registrations made when the view was first built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        NotificationCenter.unregister(NomNomApplication.getInstance(), dataReceiver);
    }


    /**
     * The fragment and rootView can outlive the view, so the spinner and its animation are stopped
     * here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // This refresh requests AccountStatus only; the spinner is turned off by
        // updateLoadingState once a DataDownloaded notification finds AccountStatus and GiftCards
        // complete.
        swipeRefreshLayout.setRefreshing(true);
        DataManager.downloadData(new DataManager.DataType[]{DataManager.DataType.AccountStatus});
    }


    /**
     * Reads a Parceler-wrapped StoreValueCard from the "selectedCard" extra, then redraws the
     * whole list; a missing intent or adapter leaves selectedCard unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || adapter == null) {
            return;
        }

        selectedCard = (StoreValueCard) org.parceler.Parcels.unwrap(data.getParcelableExtra("selectedCard"));

        notifyCardsChanged();
    }

    @Override
    public int getBottomNavVisibility() {
        return View.GONE;
    }

    /**
     * Stops SessionTracker whenever the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        SessionTracker.stop();
    }

    /**
     * Makes the drawer icon call onClick, tints icon and title with toolbarTitle, colours the app
     * bar with colorAction and wraps poorConnectionViewContainer in a PoorConnectionView.
     */
    private void applyStatusBarLayout() {
        ImageView navDrawer = (ImageView) rootView.findViewById(R.id.navDrawerIcon);
        navDrawer.setOnClickListener(this);
        AppUtils.tint(navDrawer, R.color.toolbarTitle);
        TextView title = (TextView) rootView.findViewById(butterknife.R.id.title);
        title.setTextColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.toolbarTitle));
        appBarLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAction));
        // poorConnectionView
        poorConnectionView = new PoorConnectionView(poorConnectionViewContainer);
    }

    private void notifyCardsChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the drawer icon uses this listener here; the host must be a DashboardActivity, and a
     * missing or finishing activity is ignored.
     */
    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ((DashboardActivity) activity).openDrawer();
    }

    @Override
    public View getDashboardRoot() {
        return parent;
    }

    /**
     * Sets the title view's text from getTitle.
     */
    private void updateBottomNavigation() {
        TextView title = (TextView) rootView.findViewById(butterknife.R.id.title);
        title.setText(getTitle());
    }
}
