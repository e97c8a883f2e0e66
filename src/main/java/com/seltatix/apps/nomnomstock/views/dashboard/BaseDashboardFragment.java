/*
 * Base for dashboard pages. While a page counts as visible, it drives the host activity's toolbar,
 * navigation icon, bottom navigation, drawer and status bar from overridable hooks; otherwise it
 * hides the page from screen readers. refreshDashboard does this work on attach, on each resume,
 * and when a visible hint arrives while resumed with no visible child screen to refresh instead.
 * Visibility comes from the user-visible hint or from a visible parent BaseDashboardFragment. The
 * data-change handlers all lead into onDataUpdated, and the time getters into getTimeText.
 */
package com.seltatix.apps.nomnomstock.views.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomUISDK.Utils.DisplayUtils;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseFragment;

import java.util.List;

abstract public class BaseDashboardFragment extends BaseFragment {

    /** The fragment's root view, kept across view re-creation by subclasses that reuse it. */
    protected View dashboardRoot;


    /**
     * Set by onResume and onPause and read only by isResumedState; the hint logic uses isResumed()
     * instead.
     */
    private boolean resumed;
    private boolean visibleResumed = false;
    /**
     * visiblePending marks a true hint that came before resume, and visibleResumed one that came
     * while resumed; hintReceived records that a true hint ever arrived and is never reset.
     */
    private boolean visiblePending = false, hintReceived = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs before the view exists, so on a hidden page the accessibility hiding only
        // takes effect if getDashboardRoot already returns a view.
        refreshDashboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshDashboard() {
        // A hidden page only changes accessibility and leaves the shared activity chrome to
        // whichever page is visible.
        if (!isDashboardVisible()) {
            onRefresh();
            return;
        }

        // The steps below read the hooks (showsToolbar, hasBackNavigation, showsCloseButton,
        // getBottomNavVisibility, shouldShowDrawer, getStatusBarColor), so subclasses change the
        // chrome by overriding those.
        showForAccessibility();
        updateToolbar();
        updateNavigationIcon();
        updateBottomNavigation();
        updateDashboardNav();
        applyStatusBarLayout();
    }

    private void onRefresh()
    {
        // Hides only one view: the dashboard root when there is one, else the fragment's view;
        // showForAccessibility marks both as important.
        if (getDashboardRoot() != null) {
            getDashboardRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    private void showForAccessibility() {
        if (getDashboardRoot() != null) {
            getDashboardRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if (getView() != null) {
            getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void updateDashboardNav() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Only a DashboardActivity host has a drawer to show or hide; other hosts skip this step.
        if (baseActivity != null && baseActivity instanceof DashboardActivity) {
            ((DashboardActivity) baseActivity).setNavigationVisible(shouldShowDrawer());
        }
    }

    private void updateNavigationIcon() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            boolean hasBack = hasBackNavigation();
            baseActivity.setBackNavigationEnabled(hasBack);

            // Precedence is close, then back, then menu; for example, showsCloseButton and
            // hasBackNavigation both true give the cancel icon while back navigation stays
            // enabled.
            if (showsCloseButton()) {
                baseActivity.setNavigationIcon(R.drawable.cancel_btn, getAccessibilityLabel(getString(R.string.adaCloseBtn)));
            } else if (hasBack) {
                baseActivity.setNavigationIcon(R.drawable.back_btn, getAccessibilityLabel(getString(R.string.adaBackBtn)));
            } else {
                baseActivity.setNavigationIcon(R.drawable.menu, getAccessibilityLabel(getString(R.string.adaNavMenu)));
            }
        }
    }

    private void updateToolbar() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setToolbarVisible(showsToolbar());
            // Without overrides this passes the empty subtitle from getSubtitle and a null click
            // listener.
            baseActivity.setToolbarContent(getToolbarTitle(), getToolbarLogo(), getToolbarBackground(), getSubtitle());
            baseActivity.setToolbarClickListener(getNavigationClickListener());
        }
    }

    private void updateBottomNavigation() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.setBottomNavVisibility(getBottomNavVisibility());
        }
    }

    public abstract View getDashboardRoot();

    @Override
    public void onResume() {
        super.onResume();
        refreshDashboard();

        resumed = true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A false hint clears both flags only after a true hint has been seen, so an early false
        // hint leaves the state unchanged.
        if(!isVisibleToUser)
        {
            if(hintReceived)
            {
                visiblePending = false;
                visibleResumed = false;
            }
        }
        else if (isVisibleToUser && isResumed()) {
            // Visible while resumed: the page is current now, and refreshChildFragments refreshes
            // the visible child screen or, if there is none, this page.
            visibleResumed = true;
            visiblePending = false;
            hintReceived = true;

            refreshChildFragments();
        } else if (isVisibleToUser) {
            // Visible before resume: marked pending, so isDashboardVisible is already true and the
            // coming onResume does the full refresh.
            visibleResumed = false;
            visiblePending = true;
            hintReceived = true;
        }
    }

    public boolean isDashboardVisible() {
        // The two flags are never both true, and visibleResumed is only set together with
        // hintReceived, so this is true when the parent is visible or either flag is set. Example:
        // a true hint before resume gives pending true, so the page is visible; a later false hint
        // clears both, so it is not visible unless its parent is.
        return isParentDashboardVisible() ||
                (!visibleResumed && visiblePending) ||
                (visibleResumed && hintReceived);
    }

    private boolean isParentDashboardVisible()
    {
        Fragment parent = getParentFragment();

        // Walks up through nested dashboard fragments; a parent of any other type, or no parent,
        // counts as not visible.
        if(parent instanceof BaseDashboardFragment)
        {
            return ((BaseDashboardFragment) parent).isDashboardVisible();
        }

        return false;
    }

    @Override
    protected void refreshChildFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // A null list is treated as no children, and this page refreshes itself.
        if (fragments == null) {
            refreshDashboard();
        }
        else {

            //Go through the child fragments.
            //When we find a visible one that's valid, refresh that one, and only that one. Break after the first one.
            //Otherwise, refresh.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                // Scans from the last child back. Example: for children [A, B, C], where B is a
                // menu-visible ScreenManagerFragment and C is one that is not, C is skipped, B is
                // refreshed and this page itself is not.
                Fragment fragment = fragments.get(i);
                //Only consider ScreenManagerFragment
                if (fragment != null && fragment instanceof com.seltatix.NomNomUISDK.Views.ScreenManagerFragment && fragment.isMenuVisible()) {
                    ((com.seltatix.NomNomUISDK.Views.ScreenManagerFragment) fragment).refreshDashboard();
                    return;
                }
            }
            //If we didn't find a fragment, then just refresh.
            refreshDashboard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * True between onResume, where it is set after the refresh, and onPause.
     */
    public boolean isResumedState() { return resumed; }

    protected String getSubtitle() {
        return "";
    }

    protected void setStatusBarColor(int colorResId) {

        // Ignored while the page is not visible, so a hidden page cannot recolor the shared status
        // bar.
        if (!isDashboardVisible()) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {

            baseActivity.applyStatusBarColor(colorResId);
        }

    }

    private void applyStatusBarLayout() {

        // When the status bar cannot be customized, the padding, color and system UI flags are all
        // left as they are.
        if (!AppUtils.isStatusBarCustomizable()) {
            return;
        }

        BaseActivity baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            // Looks up the dashboardRoot id in the activity rather than using the dashboardRoot
            // field, and casts it to RelativeLayout, which throws ClassCastException if that id
            // holds another view type.
            RelativeLayout dashboardRoot = (RelativeLayout) baseActivity.findViewById(R.id.dashboardRoot);
            if (dashboardRoot != null) {
                //Use the status bar padding if not transparent
                if (usesStatusBarPadding()) {
                    // Top padding equal to the status bar height starts the content below the bar;
                    // a transparent status bar leaves the padding at zero.
                    dashboardRoot.setPadding(0,getStatusBarHeight(),0,0);
                } else {
                    dashboardRoot.setPadding(0, 0, 0, 0);
                }
            }
        }

        setStatusBarColor(getStatusBarColor());

        applySystemUiFlags();


    }

    private boolean usesStatusBarPadding() {
        // Compares resource ids, not color values, so only R.color.statusBarTransparency itself
        // turns the padding off, even if another resource holds the same color.
        int color = getStatusBarColor();
        return color != R.color.statusBarTransparency;
    }

    protected int getStatusBarColor() {
        // With this default, white gives top padding and, on API 23 and up, the light status bar
        // flag; black gives top padding and clears the flags.
        if (AppUtils.prefersLightStatusBar()) {
            return R.color.white;
        } else {
            return R.color.black;
        }
    }

    private void applySystemUiFlags() {
        Activity activity = getActivity();
        if (activity != null) {
            View decorView = activity.getWindow().getDecorView();
            // setSystemUiVisibility replaces all flags, so SYSTEM_UI_FLAG_VISIBLE (0) also clears
            // any other flag set on the decor view; the light flag needs API 23 (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightStatusBar()) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private int getStatusBarHeight() {
        //Used for calculating the height of the statusBar so that we can add that to the top of the view.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();
            // The top edge of the window's visible display frame is taken as the status bar
            // height.
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            return rectangle.top;
        }

        // Without an activity, falls back to 24 dp converted to pixels.
        return DisplayUtils.dpToPx(24);
    }

    private boolean isLightStatusBar() {
        // Also a resource id comparison, so only R.color.white counts as light.
        return getStatusBarColor() == R.color.white;
    }

    /**
     * The hook defaults below are: drawer shown, no back navigation, toolbar shown, no close
     * button, no toolbar listener and no title override; refreshDashboard applies whatever a
     * subclass returns.
     */
    public boolean shouldShowDrawer() {
        return true;
    }

    protected boolean hasBackNavigation() {
        return false;
    }

    protected boolean showsToolbar() {
        return true;
    }

    protected boolean showsCloseButton() {
        return false;
    }

    protected View.OnClickListener getNavigationClickListener() {
        return null;
    }

    protected String getTitleOverride() {
        return "";
    }

    /**
     * Does nothing here; only an override gives it behavior.
     */
    public void setDrawerVisible(boolean visible) {

    }

    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    protected String getAccessibilityLabel(String defaultString)
    {
        // getTitleOverride must not return null, because isEmpty is called on it. Example: an
        // override of "Rewards" labels the close, back or menu icon "Rewards", while the default
        // empty string keeps each icon's own label.
        String titleOverride = getTitleOverride();
        if (titleOverride.isEmpty()) {
            return defaultString;
        } else {
            return titleOverride;
        }
    }

    /** The toolbar's address lines for a page about a store (street, then city and state); none by default. */
    public String getStreet2() {
        return null;
    }

    public String getCityState() {
        return null;
    }

    /** A third toolbar line; none by default. */
    public String getSubtitle3() {
        return null;
    }

    /** Whether the page's header collapses as it scrolls. */
    public boolean isCollapsible() {
        return false;
    }

    /** Whether the page covers the whole screen, toolbar and tabs included. */
    public boolean isFullScreen() {
        return false;
    }

    /** True while the fragment is attached to a live activity. */
    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** Screens over the dashboard hide it from screen readers; each dashboard page answers. */
    public void setNavigationVisible(boolean visible) {
        // Does nothing until getDashboardRoot returns a view.
        View root = getDashboardRoot();
        if (root != null) {
            root.setImportantForAccessibility(visible ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    /** The time the data on this page was last brought up to date; null before the first update. */
    protected String getTimeText() {
        return AppUtils.getStatusTimeText();
    }

    protected String getLastUpdatedTime() {
        // Both time getters go through getTimeText, so overriding it changes both.
        return getTimeText();
    }

    protected String getOrderTime() {
        return getTimeText();
    }

    /** Called when the account status, orders or basket changed on the server. */
    protected void onDataUpdated() {
        // The three handlers below all lead here, so overriding onDataUpdated changes each of
        // them.
        AppUtils.markStatusUpdated();
    }

    protected void handleAccountStatusUpdate() {
        onDataUpdated();
    }

    protected void refreshOrderState() {
        onDataUpdated();
    }

    protected void updateBasketState() {
        onDataUpdated();
    }
}
