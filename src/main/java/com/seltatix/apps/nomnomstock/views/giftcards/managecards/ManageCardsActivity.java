/*
 * Lists the member's stored-value cards and keeps the list current through background loads and
 * data broadcasts. onCreate starts a card load, builds the adapter and connection banner, wires
 * pull-to-refresh, registers the receiver and then applies any state DataManager has already
 * reported. The cards list is shared: the adapter is built on this same instance, and loadCards
 * replaces its contents in place. A DataDownloaded broadcast updates the spinner and banner from
 * DataManager's GiftCards flags, while a CardsUpdated broadcast reloads the cards. Subclasses
 * change the screen through initAdapters, isTransferring, updateDoneButton and getCards.
 */
package com.seltatix.apps.nomnomstock.views.giftcards.managecards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.managers.OrderManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomCoreSDK.utils.BroadcastUtils;
import com.seltatix.NomNomCoreSDK.enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataManager;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.PoorConnectionView;
import com.seltatix.apps.nomnomstock.views.giftcards.addcard.importcard.AddExistingCardActivity;
import com.seltatix.apps.nomnomstock.views.giftcards.giftcards.GiftCardListAdapter;
import com.seltatix.apps.nomnomstock.views.giftcards.reload.AddCardOptionsDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ManageCardsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.scrollView) protected ScrollView scrollView;
    @BindView(R.id.background) protected ImageView background;
    @BindView(R.id.swipe_refresh_layout) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.poorConnectionViewContainer) protected View poorConnectionViewContainer;
    @BindView(R.id.doneButton) Button doneButton;

    /**
     * Never reassigned, because the adapter is given this instance. Loads replace its contents
     * with clear and addAll.
     */
    protected List<StoreValueCard> cards = new ArrayList<>();
    protected PoorConnectionView poorConnectionView;

    protected GiftCardListAdapter cardAdapter;

    private DataSource dataSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cards);
        ButterKnife.bind(this);

        dataSource = DataSource.CachedData;

        setScreenTitle(getString(R.string.giftCardManageTitle));

        // Starts a background load before initAdapters runs. If its callback arrived while
        // cardAdapter was still null, updateDoneButton would do nothing.
        onDataUnavailable();
        initAdapters();
        setupRefresh();
        registerReceivers();
        // Applies a GiftCards load that has already finished to the spinner and banner right away,
        // instead of waiting for the next broadcast.
        refreshCards();
    }

    private void registerReceivers() {
        BroadcastUtils.register(NomNomApplication.getInstance(), dataReceiver, BroadcastEvent.CardsUpdated);
        BroadcastUtils.register(NomNomApplication.getInstance(), dataReceiver, BroadcastEvent.DataDownloaded);
    }

    /**
     * DataDownloaded re-reads DataManager's load state. Every other registered event, here only
     * CardsUpdated, reloads the cards. Events that arrive while the activity is finishing are
     * ignored.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                if (BroadcastUtils.matches(intent, BroadcastEvent.DataDownloaded.action)) {
                    refreshCards();
                } else {
                    onDataUnavailable();
                }
            }
        }
    };

    /**
     * The transferring flag travels in the bundle under "transferringCard". With at least one card
     * listed, the user goes straight to AddExistingCardActivity. With none, an options dialog gets
     * the same bundle instead.
     */
    public void addCard() {
        boolean isTransferring = isTransferring();
        Bundle bundle = new Bundle();
        bundle.putBoolean("transferringCard", isTransferring);
        if (!cards.isEmpty()) {
            AddExistingCardActivity.start(this, bundle);
        } else {
            AddCardOptionsDialogFragment addCardOptionsDialogFragment = new AddCardOptionsDialogFragment();
            addCardOptionsDialogFragment.setArguments(bundle);
            addCardOptionsDialogFragment.show(getSupportFragmentManager(), addCardOptionsDialogFragment.getTag());
        }
    }

    private void setupRefresh() {

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));

        // Pull-to-refresh is enabled only while the scroll view sits at its top (scrollY 0).
        // Dragging down inside a scrolled list therefore scrolls instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                swipeRefreshLayout.setEnabled(scrollY == 0);
            }
        });

    }

    /**
     * Refreshes the adapter, then shows and enables the done button only when at least one card is
     * listed, and hides it when there are zero. It does nothing at all before initAdapters has
     * created cardAdapter.
     */
    protected void updateDoneButton() {
        if (cardAdapter != null) {
            cardAdapter.refresh();
            if (cards.size() > 0) {
                doneButton.setVisibility(View.VISIBLE);
                doneButton.setEnabled(true);
                doneButton.setActivated(true);
            } else {
                doneButton.setVisibility(View.GONE);
            }
        }
    }

    protected void initAdapters() {
        // The adapter gets the cards list object itself, so later in-place loads reach it.
        cardAdapter = new GiftCardListAdapter(this, isTransferring(), cards);
        poorConnectionView = new PoorConnectionView(poorConnectionViewContainer);
    }

    /**
     * The base screen always reports false. Subclasses override this to change both the adapter
     * mode and the "transferringCard" flag sent by addCard.
     */
    protected boolean isTransferring() {
        return false;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared again in updateLoadingState, which runs once DataManager reports
        // GiftCards loaded.
        swipeRefreshLayout.setRefreshing(true);
    }

    //==============================================================================================
    // Data Change Handlers
    //==============================================================================================

    private void refreshCards() {
        // Nothing changes until GiftCards is loaded. The error flag then decides whether the
        // banner is shown or hidden.
        boolean isLoaded = DataManager.isLoaded(DataManager.DataType.GiftCards);
        boolean hasError = DataManager.hasError(DataManager.DataType.GiftCards);

        if (isLoaded) {
            updateLoadingState(hasError);

        }
    }

    /**
     * Reached both on create and on each CardsUpdated broadcast.
     */
    private void onDataUnavailable() {
        loadCards();
    }

    /**
     * Reads the member's cards from the ordering API. The list is changed in place, because the
     * adapter holds the same list; a failed read keeps the cards shown.
     */
    private void loadCards() {
        // Results are gathered into a separate list, and the shared list is touched only in the
        // completion callback.
        final List<StoreValueCard> loaded = new ArrayList<>();
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                loaded.addAll(OrderManager.getInstance().getCards());
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // A finishing activity also skips the update, so views of a closing screen are
                // left alone.
                if (e != null || isFinishing()) {
                    return;
                }
                cards.clear();
                cards.addAll(loaded);
                updateDoneButton();
            }
        });
    }

    /**
     * Subclasses override this to filter the list. The base version returns the shared list
     * itself.
     */
    protected List<StoreValueCard> getCards() {
        return cards;
    }

    private void updateLoadingState(boolean hasError) {
        // The check avoids touching the refresh layout if it was never bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // On error the connection banner shows the last update time and the stored timestamp is
        // cleared. Otherwise the banner is hidden.
        if (hasError) {
            // The timestamp is read before it is cleared, so the banner still gets the last value.
            long lastUpdated = DataManager.getTimestamp(DataManager.DataType.GiftCards.timestampKey);
            DataManager.clearTimestamp(DataManager.DataType.GiftCards.timestampKey);
            if (poorConnectionView != null) {
                poorConnectionView.show(lastUpdated);
            }
        } else {
            if (poorConnectionView != null) {
                poorConnectionView.hide();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered with the same application context used in registerReceivers, so the
        // receiver does not outlive this activity.
        BroadcastUtils.unregister(NomNomApplication.getInstance(), dataReceiver);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 123 with RESULT_OK is handled. The message extra is looked up
            // under the key stored in R.string.resultMessage, and a missing or empty message shows
            // no alert.
            if (requestCode == 123 && resultCode == RESULT_OK) {
                // display success alert
                String message = data.getStringExtra(getString(R.string.resultMessage));
                if (message != null && !message.isEmpty()) {
                    AlertUtils.showAlert(this, message, getString(R.string.resultCongrats));
                }
            }
        }
    }

}
