/*
 * Shows loyalty transactions grouped by month in a pull-to-refresh list. On creation it loads
 * cached transactions and then fetches the OriginalData ones, each on a background task through
 * fetchTransactions. That method sorts newest first and rebuilds the shared groupedTransactions
 * map in place. The adapter holds that same map, so completion callbacks only call
 * notifyDataSetChanged, while the swipe layout's spinner shows a refresh in progress and errors go
 * to AppUtils.showError.
 */
package com.seltatix.apps.nomnomstock.views.profile;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Enums.DataSource;
import com.seltatix.NomNomCoreSDK.Services.LoyaltyService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.AsyncUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener {

  TransactionAdapter adapter;
  /**
   * Created once and given to the adapter; it is cleared and refilled, never replaced. Insertion
   * order keeps months in the sorted, newest-first order.
   */
  LinkedHashMap<String, List<LoyaltyTransaction>> groupedTransactions = new LinkedHashMap();
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transaction_history);
    ButterKnife.bind(this);
    setToolbarTitle(getString(R.string.accountHistory));
    setupRecyclerView();
    setupSwipeRefresh();
    // The cached load starts first so the list can fill while the OriginalData fetch runs; both
    // write into the same map.
    loadCachedTransactions();
    refreshTransactions();
  }

  @Override
  protected boolean showsBackButton() {
    return true;
  }

  private void loadCachedTransactions() {
    AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
      @Override
      public void run() throws Exception {
        fetchTransactions(DataSource.CachedData);
      }
    }, new AsyncTasks.CompletionCallback() {
      @Override
      public void run(Exception exception) {
        if (exception == null) {
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void setupSwipeRefresh() {
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setColorSchemeColors(
        ContextCompat.getColor(NomNomApplication.getInstance(), R.color.colorPrimary));
    swipeRefreshLayout.setEnabled(true);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is only enabled while the first item is at the top.
        int y = 0;
        if (recyclerView != null && recyclerView.getChildCount() != 0) {
          y = recyclerView.getChildAt(0).getTop();
        }
        // With no children y stays 0 and refresh stays enabled; a first visible child whose top
        // has moved up to, say, -40 disables it.
        swipeRefreshLayout.setEnabled((y >= 0));
      }
    });
  }

  private void refreshTransactions() {
    // Posted to the view's queue so the spinner starts on the UI thread; the guard skips it once
    // the activity is finishing.
    swipeRefreshLayout.post(new Runnable() {
      @Override
      public void run() {
        if (swipeRefreshLayout == null || isFinishing()) {
          return;
        }
        swipeRefreshLayout.setRefreshing(true);
        startRefreshWithLoading();
      }
    });
    AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
      @Override
      public void run() throws Exception {
        fetchTransactions(DataSource.OriginalData);
      }
    }, new AsyncTasks.CompletionCallback() {
      @Override
      public void run(final Exception exception) {
        // Nothing is updated once finishing; otherwise the spinner is stopped through a post and
        // the list either redraws or shows the error.
        if (isFinishing()) {
          return;
        }
        swipeRefreshLayout.post(new Runnable() {
          @Override
          public void run() {
            if (swipeRefreshLayout == null || isFinishing()) {
              return;
            }
            swipeRefreshLayout.setRefreshing(false);
          }
        });
        if (exception != null) {
          AppUtils.showError(TransactionHistoryActivity.this, exception);
        } else {
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void startRefreshWithLoading() {
    AsyncUtils.runWhen(() -> {
      showLoadingMessage();
    }, () -> {
      return canRefresh();
    });
  }

  private void showLoadingMessage() {
    AppUtils.showMessage(this, getString(R.string.loading));
  }

  /**
   * True only while the activity is at least RESUMED and the spinner is still on; it is the
   * condition passed with showLoadingMessage to AsyncUtils.runWhen.
   */
  private Boolean canRefresh() {
    return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
        && swipeRefreshLayout.isRefreshing();
  }

  /**
   * Copies the service result into a new list, so sorting leaves the returned list's order as it
   * was, then regroups.
   */
  private void fetchTransactions(DataSource dataSource) throws Exception {
    List<LoyaltyTransaction> transactions = new ArrayList();
    List<LoyaltyTransaction> streamingTransactions = getTransactions(dataSource);
    transactions.addAll(streamingTransactions);
    sortByDateDescending(transactions);
    groupByMonth(transactions);
  }

  private void sortByDateDescending(List<LoyaltyTransaction> transactions) {
    Collections.sort(transactions, new Comparator<LoyaltyTransaction>() {
      @Override
      public int compare(LoyaltyTransaction t1, LoyaltyTransaction t2) {
        // A pair with a null date is treated as equal; other pairs compare t2 against t1 to put
        // later dates first.
        if (t1.getDate() == null || t2.getDate() == null) {
          return 0;
        }
        return t2.getDate().compareTo(t1.getDate());
      }
    });
  }

  /**
   * Synchronized because the cached and fresh loads each call this from a background task;
   * clearing first leaves only the latest list's groups.
   */
  private synchronized void groupByMonth(List<LoyaltyTransaction> transactions) {

    groupedTransactions.clear();

    SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.formatTransactionMonths));

    for (LoyaltyTransaction transaction : transactions) {

      // Because the list is sorted newest first, the first key inserted is the latest month; the
      // first transaction of a month opens its list and later ones append in the same order.
      String month = dateFormat.format(transaction.getDate());

      if (!groupedTransactions.containsKey(month)) {

        List<LoyaltyTransaction> transactionsList = new ArrayList();
        transactionsList.add(transaction);

        groupedTransactions.put(month, transactionsList);

      } else {
        groupedTransactions.get(month).add(transaction);
      }
    }
  }

  private List<LoyaltyTransaction> getTransactions(DataSource dataSource)
      throws Exception {
    return LoyaltyService.getInstance().loadTransactions(dataSource);
  }

  private void setupRecyclerView() {
    // The adapter gets the map itself, so this has to run before either load starts.
    adapter = new TransactionAdapter(this, groupedTransactions);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    refreshTransactions();
  }
}
