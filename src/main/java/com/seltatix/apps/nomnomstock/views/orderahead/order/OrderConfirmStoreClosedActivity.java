/*
 * Shows a screen for a recent order at a store that is closing, and offers to delete that order.
 * Deletion only starts after the user answers yes in a confirm dialog. It then runs through
 * OrderRemover inside AsyncTasks.execute with a loading dialog on screen. A successful delete goes
 * to the home screen; a failed one shows the error and leaves the user here. The only input is the
 * recent order passed in start.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.managers.OrderRemover;
import com.seltatix.NomNomCoreSDK.utils.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.loading.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;

import org.parceler.Parcels;

public class OrderConfirmStoreClosedActivity extends BaseActivity {
  /**
   * The order is wrapped under the "recentOrder" key, which getRecentOrder reads back.
   */
  public static void start(Activity activity, RecentOrder recentOrder) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("recentOrder", Parcels.wrap(recentOrder));
    ActivityNavigator.startActivity(activity, OrderConfirmStoreClosedActivity.class, bundle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_closing);
    ButterKnife.bind(this);
    setScreenTitle(getString(R.string.screenTitleStoreClosing));
  }

  @OnClick(R.id.deleteOrderBtn)
  public void deleteOrderButtonClicked() {
    // Only the positive button's listener starts the deletion; the negative button is given a null
    // listener.
    AlertUtils.showConfirmDialog(this, getString(R.string.deleteOrderAlertMessage),
        null,
        getString(R.string.confirmationYES),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            LoadingDialog.show(OrderConfirmStoreClosedActivity.this, getString(R.string.deletingingOrder));
            AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
              @Override
              public void run() throws Exception {
                // The order is unwrapped from the launch extras at the moment the deletion runs.
                OrderRemover.getInstance().deleteOrder(getRecentOrder());
              }
            }, new AsyncTasks.CompletionCallback() {
              @Override
              public void run(Exception error) {
                // The loading dialog is dismissed before branching, so it closes on both success
                // and failure.
                LoadingDialog.dismiss();
                if (error != null) {
                  AppUtils.showError(OrderConfirmStoreClosedActivity.this, error);
                } else AppUtils.navigateHome(OrderConfirmStoreClosedActivity.this);
              }
            });
          }
        },
        getString(R.string.confirmationNO),
        null, true);
  }

  private RecentOrder getRecentOrder() {
    return (RecentOrder) Parcels.unwrap(ActivityNavigator.getExtras(this).getParcelable("recentOrder"));
  }

  @Override
  protected boolean isCloseButtonVisible() {
    return true;
  }
}
