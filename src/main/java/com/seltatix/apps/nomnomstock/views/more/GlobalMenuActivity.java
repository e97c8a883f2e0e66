/*
 * Shows a read-only menu for the store whose id is AppConfig.globalMenuStoreId, plus a button that
 * swaps in a read-only store finder. loadMenu shows a loading dialog and fetches the store, its
 * menu and its disclaimers in the background. It posts the menu fragment to the main thread and
 * reports any failure. The find-store button replaces the menu with a store fragment on the back
 * stack and hides the toolbar and the button, and onBackPressed restores them when it pops that
 * fragment; both methods find the fragment by the same tag string.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.async.AsyncTasks;
import com.seltatix.NomNomCoreSDK.enums.DataType;
import com.seltatix.NomNomCoreSDK.managers.StoreManager;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;
import com.seltatix.apps.nomnomstock.views.orderahead.menu.MenuFragment;
import com.seltatix.apps.nomnomstock.views.store.BaseStoreFragment;

public class GlobalMenuActivity extends ProductAdapter {

    @BindView(R.id.findStoreButton)
    Button findStoreButton;
    @BindView(R.id.toolbarContainer)
    RelativeLayout toolbarContainer;

    /**
     * Tag for the menu fragment; replace swaps out whatever menuContainer currently holds.
     */
    private static String fragmentTag = "MenuActivityFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_menu);
        ButterKnife.bind(this);

        setMenuTitle();
        enableFindStoreButton();
        loadMenu();
    }

    private void setMenuTitle() {
        setToolbarTitle(getString(R.string.menuTitle));
    }

    private void enableFindStoreButton() {
        findStoreButton.setClickable(true);
        findStoreButton.setActivated(true);
    }

    private void loadMenu() {
        // The dialog is dismissed only by the completion callback, which also handles the error
        // case.
        LoadingDialog.show(GlobalMenuActivity.this, getString(R.string.pleaseWait));

        AsyncTasks.runInBackground(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                final Store store = StoreManager.getInstance().getStore(AppConfig.globalMenuStoreId, DataType.OriginalData);
                // A null store becomes an exception, so the completion callback shows an error
                // instead of an empty menu.
                if (store == null) {
                    throw new Exception("Unable to load menu.");
                } else {
                    // The menu and disclaimers are loaded into the store object on the background
                    // thread before the store is handed to the fragment.
                    StoreManager.getInstance().fetchMenu(store, DataType.OriginalData);
                    store.applyDisclaimers(StoreManager.getInstance().getDisclaimers(store, DataType.OriginalData));

                    // Only the display step is posted to the main thread, where the fragment
                    // transaction runs; store is final so the callback can capture it.
                    AsyncTasks.runOnMainThread(new AsyncTasks.CompletionCallback() {
                        @Override
                        public void run(Exception ex) {
                            showMenuFragment(store);
                        }
                    });

                }
            }
        }, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                if (ex != null) {
                    AppUtils.showError(GlobalMenuActivity.this, ex);
                }
            }
        });
    }

    private void showMenuFragment(Store store) {
        MenuFragment menuFragment = MenuFragment.newReadOnlyInstance(store);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.menuContainer, menuFragment, fragmentTag);
        ft.commit();
    }

    private void showReadOnlyStoreHome() {
        String storeHomeTag = "ReadOnlyStoreHomeFrag";
        // The toolbar is hidden while the store fragment is shown, and onBackPressed shows it
        // again.
        toolbarContainer.setVisibility(View.GONE);

        BaseStoreFragment baseStoreFragment = AppUtils.newReadOnlyStoreFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.menuContainer, baseStoreFragment, storeHomeTag);
        // Adding to the back stack lets popBackStack in onBackPressed bring the menu fragment
        // back.
        ft.addToBackStack(storeHomeTag);
        ft.commit();
    }

    @OnClick(R.id.findStoreButton)
    public void findStoreBtnClicked() {
        showReadOnlyStoreHome();
        // The button stays hidden until onBackPressed pops the store fragment.
        findStoreButton.setVisibility(View.GONE);
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Must match the tag used in showReadOnlyStoreHome, or the store fragment is never found.
        String storeHomeTag = "ReadOnlyStoreHomeFrag";
        BaseFragment homeFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(storeHomeTag);
        boolean handled = false;

        if (homeFragment != null) {
            if (homeFragment.isBackHandled()) {
                handled = true;
            }
        }

        if (homeFragment != null && !handled) {
            getSupportFragmentManager().popBackStack();
            setMenuTitle();
            toolbarContainer.setVisibility(View.VISIBLE);
            findStoreButton.setVisibility(View.VISIBLE);
        } else if (!handled) {
            super.onBackPressed();
        }
    }
}
