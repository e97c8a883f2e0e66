/*
 * Shared base for screens. Each time content is set, it looks for R.id.toolbar and decides the
 * bar's visibility and navigation icon. Navigation taps and the home menu item go through
 * onBackPressed, which isBackAllowed can block. Subclasses steer this by overriding the boolean
 * hooks at the end; several differently named hooks feed one decision, and any one returning true
 * is enough. When the layout has no Toolbar, the support action bar takes its role, so most
 * setters branch on whether toolbar is null.
 */
package com.seltatix.apps.nomnomstock.views.generic;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltatix.apps.nomnomstock.R;

/**
 * Base of the legacy screens: toolbar title and navigation icon, status bar colour, back handling.
 * Subclasses bind their views themselves (ButterKnife.bind after setContentView) and answer the
 * hooks below to choose the toolbar they get.
 */
public class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    /**
     * Set true in onCreate and onResume, and false in onDestroy.
     */
    private boolean activityActive;
    /**
     * Last value given by setupToolbar or setBackNavigationEnabled, read back through
     * isBackNavigationActive.
     */
    private boolean backNavigationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, and so before a subclass sets its content.
        if (useFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        activityActive = true;
    }

    /** The screens look up views their layouts hold; a missing one fails at its first use. */
    @androidx.annotation.NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each content change reruns setupToolbar, since the new layout may hold a different
        // R.id.toolbar or none; the hooks are read again each time.
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityActive = true;
    }

    @Override
    protected void onDestroy() {
        activityActive = false;
        super.onDestroy();
    }

    /** True between onCreate and onDestroy. */
    public boolean isActive() {
        return isActivityActive();
    }

    public boolean isActivityActive() {
        // Also false once finish() has been called, even before onDestroy runs.
        return activityActive && !isFinishing();
    }

    protected void setupToolbar() {
        setupToolbar(wantsBackNavigation());
    }

    protected void setupToolbar(boolean showBack) {
        View view = findViewById(R.id.toolbar);
        // A view with that id that is not a Toolbar counts as no toolbar. The field is reassigned
        // on each call, so a layout without one clears it.
        toolbar = view instanceof Toolbar ? (Toolbar) view : null;
        ActionBar actionBar = getSupportActionBar();
        // All three visibility hooks must return true; any one returning false hides the bar.
        boolean visible = showsToolbar() && hasToolbar() && showToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (actionBar != null) {
                // With a Toolbar in the layout, the action bar is hidden so the screen shows one
                // bar.
                actionBar.hide();
            }
            // Navigation taps go through onBackPressed, so isBackAllowed can block them;
            // setToolbarClickListener can swap this listener.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
        backNavigationEnabled = showBack;
        // The close icon wins over the back icon when both are wanted; with neither, the
        // navigation icon is removed.
        if (wantsCloseButton()) {
            setNavigationIcon(R.drawable.cancel_btn, getString(R.string.adaCloseBtn));
        } else if (showBack) {
            setNavigationIcon(R.drawable.back_btn, getString(R.string.adaBackBtn));
        } else {
            setBackNavigationEnabled(false);
        }
    }

    private boolean wantsBackNavigation() {
        // True if any of these twelve hooks returns true, so a subclass needs to override only one
        // of them.
        return showsBackButton() || showBackButton() || hasBackButton() || isBackEnabled() || isHomeUpEnabled()
                || shouldShowBackButton() || shouldShowHomeAsUp() || showsHomeUp() || showsUpButton()
                || isToolbarBackEnabled() || isBackNavigationEnabled() || isNavigationEnabled();
    }

    private boolean wantsCloseButton() {
        // Five hooks; any one returning true asks for the close icon.
        return showsCloseButton() || isCloseButtonVisible() || shouldShowCloseButton() || isModalScreen()
                || isModalPresentation();
    }

    public void setBackNavigationEnabled(boolean enabled) {
        backNavigationEnabled = enabled;
        ActionBar actionBar = getSupportActionBar();
        // With a Toolbar, enabling changes nothing on screen and disabling clears the icon; since
        // enabling sets no icon, setNavigationIcon has to follow.
        if (toolbar == null && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
        if (toolbar != null && !enabled) {
            toolbar.setNavigationIcon(null);
        }
    }

    public void setNavigationIcon(int drawableRes, String contentDescription) {
        // Without a toolbar, the action bar's up button is turned on with this icon and
        // description; with neither bar, nothing happens.
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawableRes);
            toolbar.setNavigationContentDescription(contentDescription);
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(drawableRes);
                actionBar.setHomeActionContentDescription(contentDescription);
            }
        }
    }

    public void setToolbarClickListener(View.OnClickListener listener) {
        if (toolbar != null) {
            // A null listener restores the default, which goes through onBackPressed.
            toolbar.setNavigationOnClickListener(listener != null ? listener : v -> onBackPressed());
        }
    }

    /** Screens with a bottom navigation show or hide it; others have none. */
    public void setBottomNavVisibility(int visibility) {
        View bottomNav = findViewById(R.id.bottomNavigation);
        if (bottomNav != null) {
            bottomNav.setVisibility(visibility);
        }
    }

    public void setToolbarVisible(boolean visible) {
        if (toolbar != null) {
            // When a Toolbar exists, only it changes; the action bar is used only when the layout
            // has none.
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void setToolbarContent(String title, int logoRes, int backgroundColorRes, String subtitle) {
        // Sets no back icon. A logo of 0 removes any logo, while a colour of 0 leaves the
        // background as it was.
        setToolbar(title, subtitle, false);
        if (toolbar != null) {
            if (logoRes != 0) {
                toolbar.setLogo(logoRes);
            } else {
                toolbar.setLogo(null);
            }
            if (backgroundColorRes != 0) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, backgroundColorRes));
            }
        }
    }

    public void setToolbar(String title, String subtitle, boolean showBack) {
        setToolbarTitle(title);
        if (toolbar != null) {
            toolbar.setSubtitle(subtitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
        // showBack only adds the back icon; false does not remove one already shown.
        if (showBack) {
            setNavigationIcon(R.drawable.back_btn, getString(R.string.adaBackBtn));
        }
    }

    public void setToolbar(String title, String subtitle, boolean showBack, String contentDescription) {
        setToolbar(title, subtitle, showBack);
        if (toolbar != null) {
            // The description goes on the toolbar itself rather than its navigation button, and is
            // dropped when there is no toolbar.
            toolbar.setContentDescription(contentDescription);
        }
    }

    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        // The title goes to the Toolbar, the action bar and the activity alike, so it shows on
        // whichever bar is on screen.
        setTitle(title);
    }

    /**
     * setScreenTitle, setActivityTitle and setActionBarTitle each just call setToolbarTitle.
     */
    public void setScreenTitle(String title) {
        setToolbarTitle(title);
    }

    public void setActivityTitle(String title) {
        setToolbarTitle(title);
    }

    public void setActionBarTitle(String title) {
        setToolbarTitle(title);
    }

    public void setToolbarColor(int colorRes) {
        int color = ContextCompat.getColor(this, colorRes);
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
        }
        // The status bar gets the same colour resource as the bar.
        setStatusBarColor(colorRes);
    }

    protected void setStatusBarColor(int colorRes) {
        applyStatusBarColor(colorRes);
    }

    public void applyStatusBarColor(int colorRes) {
        // Window.setStatusBarColor exists only from API 21; on older versions the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    protected void setupStatusBar() {
        int colorRes = getThemeColorRes();
        // getThemeColorRes returns 0 unless overridden, and 0 falls back to colorPrimaryDark.
        applyStatusBarColor(colorRes != 0 ? colorRes : R.color.colorPrimaryDark);
    }

    protected int getThemeColorRes() {
        return 0;
    }

    /** The toolbar's second line; none by default. */
    protected String getSubtitle() {
        return null;
    }

    /** Turns the screen's pull-to-refresh spinner on; the screen's load turns it off when it ends. */
    protected void showLoading() {
        // Runs on the UI thread so a loader on another thread can call it; the layout must hold a
        // SwipeRefreshLayout with the id swipeRefreshLayout.
        runOnUiThread(() -> ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(true));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item is handled as Back, so it also passes through isBackAllowed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!isBackAllowed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on touch-down, only when hideKeyboardOnTouchOutside is true, and only when an
        // EditText has focus.
        if (hideKeyboardOnTouchOutside() && event.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                Rect bounds = new Rect();
                focused.getGlobalVisibleRect(bounds);
                // Raw coordinates are screen coordinates, like the global rectangle. For a field
                // spanning x 0–1080 and y 400–520, a tap at (500, 450) keeps the keyboard and one
                // at (500, 900) hides it.
                if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
                    focused.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }

    protected boolean isBackNavigationActive() {
        return backNavigationEnabled;
    }

    // Hooks the screens answer.
    protected boolean showsToolbar() { return true; }
    /**
     * hasToolbar and showToolbar join showsToolbar in setupToolbar's visibility check; all three
     * default to true.
     */
    protected boolean hasToolbar() { return true; }
    protected boolean showToolbar() { return true; }
    protected boolean showsBackButton() { return false; }
    protected boolean showBackButton() { return false; }
    protected boolean hasBackButton() { return false; }
    protected boolean isBackEnabled() { return false; }
    protected boolean isHomeUpEnabled() { return false; }
    protected boolean shouldShowBackButton() { return false; }
    protected boolean shouldShowHomeAsUp() { return false; }
    protected boolean showsHomeUp() { return false; }
    protected boolean showsUpButton() { return false; }
    protected boolean isToolbarBackEnabled() { return false; }
    protected boolean isBackNavigationEnabled() { return false; }
    protected boolean isNavigationEnabled() { return false; }
    protected boolean showsCloseButton() { return false; }
    protected boolean isCloseButtonVisible() { return false; }
    protected boolean shouldShowCloseButton() { return false; }
    protected boolean isModalScreen() { return false; }
    protected boolean isModalPresentation() { return false; }
    /**
     * Checked by onBackPressed and goBack; false blocks hardware Back, the toolbar's default
     * navigation and the home item.
     */
    protected boolean isBackAllowed() { return true; }
    protected boolean hideKeyboardOnTouchOutside() { return false; }
    /**
     * Read once, in onCreate before super.onCreate; a later change of answer has no effect.
     */
    protected boolean useFullScreen() { return false; }
    protected boolean isSwipeBackEnabled() { return false; }
    protected boolean isSearchEnabled() { return false; }
    protected boolean isDataLoadingScreen() { return false; }
    protected boolean isDetailScreen() { return false; }
    protected boolean isEmailConfirmationScreen() { return false; }

    protected void refresh() {
    }

    /** The time the data on this screen was last brought up to date; null before the first update. */
    protected String getTimeHeaderText() {
        return com.seltatix.apps.nomnomstock.utils.AppUtils.getStatusTimeText();
    }

    /** Called when the member's account status changed on the server. */
    protected void refreshAccountStatus() {
        com.seltatix.apps.nomnomstock.utils.AppUtils.markStatusUpdated();
    }

    protected void updateAccountState() {
        refreshAccountStatus();
    }

    /**
     * Leaves the screen as Back does. Screens that route Back through their own step (a save
     * first) call this when the step is done, so it goes past their onBackPressed.
     */
    protected void goBack() {
        // The isBackAllowed check is kept here, as in onBackPressed.
        if (!isBackAllowed()) {
            return;
        }
        super.onBackPressed();
    }
}
