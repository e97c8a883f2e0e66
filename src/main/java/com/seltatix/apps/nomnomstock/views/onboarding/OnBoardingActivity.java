/*
 * Runs the onboarding walkthrough: a ViewPager of three fragment pages, while the heading,
 * description, disclaimer and an optional action button live in views outside the pager and are
 * rewritten as the user scrolls. onCreate binds the views, wires the pager listeners, fills the
 * shared pages list and colour array, and registers a broadcast receiver that closes the screen.
 * Scroll callbacks blend the background colour, fade and slide the text, and switch the text to
 * whichever page is more than half in view. Done, or a leftward fling on the last page, marks
 * onboarding as shown and opens the welcome screen, unless the screen was started with the
 * isShowingFromHelp extra set to true; either way the activity then finishes.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.helpers.BroadcastHelper;
import com.seltatix.NomNomCoreSDK.helpers.LocationHelper;
import com.seltatix.NomNomCoreSDK.storage.PreferenceHelper;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.NomNomUISDK.Utils.AlertUtils;
import com.seltatix.NomNomUISDK.Utils.NotificationUtils;
import com.seltatix.NomNomUISDK.Utils.ScreenUtils;
import com.seltatix.NomNomUISDK.Utils.SettingsUtils;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.NomNomUISDK.Views.viewpagerindicator.CirclePageIndicator;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.managers.FacebookManager;
import com.seltatix.apps.nomnomstock.services.analytics.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import logging.core.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.parentContainer)
    RelativeLayout parentContainer;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.doneButton)
    NomNomTextView doneButton;
    @BindView(R.id.nextButton)
    NomNomTextView nextButton;
    @BindView(R.id.previousButton)
    NomNomTextView previousButton;
    @BindView(R.id.descriptionText)
    NomNomTextView descriptionText;
    @BindView(R.id.headingText)
    NomNomTextView headingText;
    @BindView(R.id.disclaimerText)
    NomNomTextView disclaimerText;
    @BindView(R.id.button)
    Button button;

    /**
     * The adapter is handed this list in setupViewPager before it has any entries; setupPages
     * fills it afterwards and calls notifyDataSetChanged. Pager positions index straight into it
     * in updatePage, so its order must match the Step indexes.
     */
    List<OnBoardingViewPagerModel> pages = new ArrayList<>();

    OnBoardingPagerAdapter pagerAdapter;

    /**
     * Gets every activity result forwarded from onActivityResult, but only when it is non-null.
     */
    FacebookManager resultHandler;

    private GestureDetectorCompat gestureDetector;
    /**
     * Largest vertical offset given to the text in updateTextFade; it is set once in onCreate,
     * before any scrolling can use it.
     */
    private float translationDistance;

    private ArgbEvaluator colorEvaluator;
    /**
     * One colour per page, in page order; updateBackground blends neighbouring entries and falls
     * back to the last one.
     */
    private int[] backgroundColors;

    /**
     * Finishes the activity when the broadcast registered under R.string.BRSessionCreated arrives;
     * it is registered in onCreate and unregistered in onDestroy so it does not outlive the
     * activity.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_activity_onboarding);
        translationDistance = com.mikepenz.materialize.c.b_2.b(40, this);
        // Binding must come before setupViewPager and setupPages, which both use the bound views;
        // setupViewPager must also precede setupPages, which calls notifyDataSetChanged on the
        // adapter it creates.
        ButterKnife.bind(this);
        setupViewPager();
        setupPages();
        registerSessionReceiver();
        // The pager's touch listener reads this field, which is safe because no touch can arrive
        // before onCreate returns.
        gestureDetector = new GestureDetectorCompat(this, new FlingListener());
        // A walkthrough opened from help does not count as a new onboarding run.
        if(!isShowingFromHelp()) {
            AnalyticsTracker.getInstance().trackOnboardingStarted();
        }
    }

    /**
     * The boolean is stored under isShowingFromHelp, so passing true suppresses the start and
     * completion analytics and the welcome-screen navigation.
     */
    public static void start(Activity context, boolean shouldShowOnboarding) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowingFromHelp", shouldShowOnboarding);
        ActivityNavigator.startActivity(context, OnBoardingActivity.class, bundle);
    }

    private void setupViewPager() {
        circlePageIndicator.setSnap(true);
        pagerAdapter = new OnBoardingPagerAdapter(getSupportFragmentManager(), pages);

        viewpager.setAdapter(pagerAdapter);
        circlePageIndicator.setViewPager(viewpager);

        // Returning the detector's result lets the pager handle each touch itself, except when
        // FlingListener consumes a leftward fling on the last page.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        viewpager.setPageTransformer(true, new DepthPageTransformer());
        // selectedPage is the last settled page and notifiedPage the page whose text was last
        // written; comparing against notifiedPage keeps updatePage from running on every scroll
        // frame.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int notifiedPage = 0;
            int selectedPage = 0;
            @Override
            public void onPageSelected(int position) {
                // The button helpers read getCurrentItem, which already equals position when this
                // callback runs.
                updatePreviousButton();
                updateDoneButton();
                updatePage(position);
                selectedPage = position;
                notifiedPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Colour, fade and text switch all follow the same offset, so the text changes
                // while it is fully transparent.
                updateBackground(position, positionOffset);
                updateTextFade(positionOffset);
                selectPage(position, positionOffset);
            }

            // Switches the text once a scroll crosses halfway: at position 0 with offset 0.6 the
            // text becomes page 1's, and dragging back to offset 0.4 restores page 0's; each
            // switch happens once because notifiedPage is updated with it.
            private void selectPage(int position, float positionOffset){
                if (position == selectedPage) {
                    if (positionOffset > 0.5) {
                        if (position + 1 != notifiedPage) {
                            notifiedPage = position + 1;
                            updatePage(position + 1);
                        }
                    } else if (position != notifiedPage) {
                        notifiedPage = position;
                        updatePage(position);
                    }
                } else {
                    if (positionOffset > 0.5) {
                        if (position + 1 != notifiedPage) {
                            notifiedPage = position + 1;
                            updatePage(position + 1);
                        }
                    } else if (position != notifiedPage) {
                        notifiedPage = position;
                        updatePage(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Swap the ViewPager's internal scroller for a custom one
        try {
            Field mScroller;
            // Reflection reaches ViewPager's private scroller and its static interpolator, hence
            // get(null); the SlowScroller keeps that interpolator and takes the value 500. If
            // either field lookup or the assignment fails, the exception is only logged and the
            // default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            SlowScroller scroller = new SlowScroller(OnBoardingActivity.this, (Interpolator) sInterpolator.get(null), 500);
            mScroller.set(viewpager, scroller);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * position must be a valid index into pages. A page with button text shows the button and a
     * small top padding on the disclaimer; any other page hides the button and uses the large
     * padding on the top and sides.
     */
    private void updatePage(int position) {
        OnBoardingViewPagerModel onBoardingViewPagerModel = pages.get(position);
        headingText.setText(onBoardingViewPagerModel.getHeadingText());
        descriptionText.setText(onBoardingViewPagerModel.getDescriptionText());
        disclaimerText.setText(onBoardingViewPagerModel.getDisclaimer());

        int smallMargin = ScreenUtils.dpToPx(10);
        int largeMargin = ScreenUtils.dpToPx(40);

        if (onBoardingViewPagerModel.getButtonText() != null) {
            String buttonText = onBoardingViewPagerModel.getButtonText();
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
            // updateButtonState replaces the text just set with either the enable prompt or the
            // already-enabled message.
            updateButtonState(shouldShowEnableButton());
            disclaimerText.setPadding(largeMargin, smallMargin, largeMargin, 0);
        } else {
            button.setVisibility(View.GONE);
            disclaimerText.setPadding(largeMargin, largeMargin, largeMargin, 0);
        }
    }

    /**
     * True while notifications are off, which is when the action button is active.
     */
    private boolean shouldShowEnableButton(){
        return !NotificationUtils.areNotificationsEnabled(this);
    }

    /**
     * Blends this page's colour toward the next by the scroll offset, e.g. position 0 at offset
     * 0.5 gives the ArgbEvaluator midpoint of the first two colours. On the last page, or past the
     * end of the colour array, it uses the final colour, which also keeps position + 1 in range.
     */
    private void updateBackground(int position, float positionOffset) {
        int colorUpdate;
        if (position < pagerAdapter.getCount() - 1 && position < backgroundColors.length - 1) {
            colorUpdate = (Integer) colorEvaluator.evaluate(
                    positionOffset,
                    backgroundColors[position],
                    backgroundColors[position + 1]);
        } else {
            colorUpdate = backgroundColors[backgroundColors.length - 1];
        }

        parentContainer.setBackgroundColor(colorUpdate);
    }

    /**
     * Fades the text out over the first half of a scroll and back in over the second, sliding it
     * up from translationDistance as it reappears. Offset 0.25 gives alpha 0.5 with no shift; 0.75
     * maps to 0.5, giving alpha 0.5 and half of translationDistance; 1.0 gives alpha 1 and no
     * shift. Alpha is 0 at exactly 0.5, where selectPage swaps the text.
     */
    private void updateTextFade(float positionOffset) {
        float alpha;
        float translation;
        if (positionOffset < 0.5f) {
            alpha = (1f - 2f * positionOffset) * 1.0f;
            translation = 0f;
        } else {
            float mappedOffset = (positionOffset - 0.5f) * 2f;
            translation = translationDistance * (1f - mappedOffset);
            alpha = mappedOffset * 1.0f;
        }
        headingText.setAlpha(alpha);
        descriptionText.setAlpha(alpha);
        disclaimerText.setAlpha(alpha);
        headingText.setTranslationY(translation);
        descriptionText.setTranslationY(translation);
        disclaimerText.setTranslationY(translation);
    }

    /**
     * INVISIBLE rather than GONE keeps each button's layout space, so Done appears where Next was.
     */
    private void updateDoneButton() {
        if (isLastPage()) {
            doneButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            doneButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void updatePreviousButton() {
        if (isFirstPage()) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the pages in Step order so indexes 0 to 2 match pager positions, which
     * Step.fromIndex(getCurrentItem()) relies on. Only the deals page has button text, so only it
     * shows the notification button. The first page's text and button states are applied here
     * because the page-change listener does not report the initial page.
     */
    private void setupPages() {
        pages.clear();
        DisclaimerManager disclaimerManager = DisclaimerManager.getInstance();
        pages.add(new OnBoardingViewPagerModel(Step.OrderAhead.getIndex(), getString(R.string.onboardingOrderAheadTitle), getString(R.string.onboardingOrderAheadDescription), R.drawable.onboarding_order, null, disclaimerManager.getOrderAheadDisclaimer()));
        pages.add(new OnBoardingViewPagerModel(Step.RewardPoints.getIndex(), getString(R.string.onboardingRewardsTitle), getString(R.string.onboardingRewardsDescription), R.drawable.onboarding_points, null, disclaimerManager.getRewardsDisclaimer()));
        pages.add(new OnBoardingViewPagerModel(Step.ExclusiveDeals.getIndex(), getString(R.string.onboardingDealsTitle), getString(R.string.onboardingDealsDescription), R.drawable.onboarding_deals, getString(R.string.enableNotifications), disclaimerManager.getDealsDisclaimer()));

        colorEvaluator = new ArgbEvaluator();
        backgroundColors = new int[]{
                ContextCompat.getColor(this, R.color.app_red),
                ContextCompat.getColor(this, R.color.onboardingBgRewardPoints),
                ContextCompat.getColor(this, R.color.onboardingBgExclusiveDeals)
        };

        pagerAdapter.notifyDataSetChanged();

        // With one page or none there is nothing to indicate, so the dots are removed from the
        // layout.
        circlePageIndicator.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        updatePage(0);
        updatePreviousButton();
        updateDoneButton();
    }

    /**
     * Only steps after the first move back; on OrderAhead the switch does nothing, and the button
     * is invisible there.
     */
    @OnClick(R.id.previousButton)
    public void previousClicked() {
        Step step = Step.fromIndex(viewpager.getCurrentItem());
        switch (step) {
            case RewardPoints:
            case ExclusiveDeals:
                goToPreviousPage();
                break;
        }
    }

    /**
     * Only the first two steps advance; on ExclusiveDeals, the last page, Next is hidden and Done
     * is shown instead.
     */
    @OnClick(R.id.nextButton)
    public void nextClicked() {
        Step step = Step.fromIndex(viewpager.getCurrentItem());

        switch (step) {
            case OrderAhead:
            case RewardPoints:
                goToNextPage();
                break;
        }
    }

    /**
     * Opened from help, this only closes the screen; otherwise it records completion and stores
     * shownOnBoarding as true before opening the welcome screen.
     */
    @OnClick(R.id.doneButton)
    public void doneClicked() {
        if(!isShowingFromHelp()) {
            AnalyticsTracker.getInstance().trackOnboardingCompleted();
            PreferenceHelper.putBoolean("shownOnBoarding", true);
            ActivityNavigator.startActivity(this, WelcomeActivity.class);
        }
        finish();
    }

    private void goToNextPage() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
    }

    private void goToPreviousPage() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
    }

    private boolean isFirstPage() {
        return viewpager.getCurrentItem() == 0;
    }

    private boolean isLastPage() {
        return viewpager.getCurrentItem() == pagerAdapter.getCount() - 1;
    }

    /**
     * Both the device location service and the app's location permission are required.
     */
    private boolean hasRequiredPermissions() {
        return LocationHelper.isLocationServiceEnabled(NomNomApplication.getInstance()) && LocationHelper.hasLocationPermission(NomNomApplication.getInstance());
    }

    /**
     * Refreshes the adapter, then either sends the user to the app settings while location is
     * still unavailable or advances one page.
     */
    void onLocationSettingsChecked() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        boolean isLocationPermissionEnabled = hasRequiredPermissions();

        if (!isLocationPermissionEnabled) {
            SettingsUtils.openAppSettings(this);
        } else {
            goToNextPage();
        }
    }

    void openAppSettings() {
        SettingsUtils.openAppSettings(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AppUtils is notified of every result before the result is passed to resultHandler.
        AppUtils.onActivityResult(this);
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void registerSessionReceiver() {
        BroadcastHelper.register(NomNomApplication.getInstance(), sessionReceiver, getString(R.string.BRSessionCreated));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregister(NomNomApplication.getInstance(), sessionReceiver);
    }

    /**
     * Indexes are the pager positions of the pages built in setupPages; LOCATION, at 3, has no
     * page in that list.
     */
    public enum Step {
        OrderAhead(0),
        RewardPoints(1),
        ExclusiveDeals(2),
        LOCATION(3);

        /**
         * Linear search over the constants; an index no constant holds returns null.
         */
        public static Step fromIndex(int index) {
            for (Step step : Step.values()) {
                if (step.index == index) {
                    return step;
                }
            }
            return null;
        }

        Step(int index) {
            this.index = index;
        }

        public int index;

        public int getIndex() {
            return index;
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Re-reads the extras on every call; an absent flag reads as false, which is the normal
     * first-run path.
     */
    private boolean isShowingFromHelp(){
        Bundle extras = ActivityNavigator.getExtras(this);
        return extras.getBoolean("isShowingFromHelp");
    }

    @OnClick(R.id.button)
    public void onClick(View view) {
        showNotificationAlert();
    }

    /**
     * The first tap records PrefNotificationAlertShown before showing the first alert, so every
     * later tap shows the second alert with its title and own button texts. Both positive buttons
     * open the notification settings, and both negative listeners are empty.
     */
    private void showNotificationAlert() {
        if (!PreferenceHelper.getBoolean("PrefNotificationAlertShown", false)) {
            PreferenceHelper.putBoolean("PrefNotificationAlertShown", true);
            AlertUtils.showAlert(this, getString(R.string.allowPushNotificationMessage), null, getString(R.string.firstAlertPositiveBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NotificationUtils.openNotificationSettings(OnBoardingActivity.this);
                }
            }, getString(R.string.firstAlertNegativeBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false);
        } else {
            AlertUtils.showAlert(this, getString(R.string.pushNotificationSecondAlertMessage), getString(R.string.pushNotificationSecondAlertTitle), getString(R.string.secondAlertPositiveBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NotificationUtils.openNotificationSettings(OnBoardingActivity.this);
                }
            }, getString(R.string.secondAlertNegativeBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false);
        }
    }

    /**
     * Touches the activity receives itself reach the detector only on the last page, so a leftward
     * fling there also finishes onboarding.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isLastPage()) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * A fling whose end x is left of its start x on the last page ends onboarding and is consumed;
     * any other fling returns false and is left to the pager.
     */
    class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if(isLastPage()) {
                if(e2.getX() < e1.getX()){
                    finishToWelcome();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Same as doneClicked, except the welcome screen is also passed shouldShowAnimation set to
     * true.
     */
    private void finishToWelcome(){
        if(!isShowingFromHelp()) {
            AnalyticsTracker.getInstance().trackOnboardingCompleted();
            PreferenceHelper.putBoolean("shownOnBoarding", true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldShowAnimation", true);
            ActivityNavigator.startActivity(this, WelcomeActivity.class, bundle);
        }
        finish();

    }

    /**
     * Scales each page by its distance from centre: position 0 gives 1, 0.5 gives 0.925 and 1
     * gives 0.85 (MIN_SCALE). Shifting down by half the height lost keeps the shrunken page's
     * bottom edge where the full-size page's bottom was, since scaling is about the page's centre
     * by default.
     */
    private static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View view, float position) {
            float scale = 1 - Math.abs(position);
            float val = MIN_SCALE + scale * (1 - MIN_SCALE);
            float scaleValue = Math.min(1f, val);
            view.setScaleX(scaleValue);
            view.setScaleY(scaleValue);

            int pageHeight = view.getHeight();
            view.setTranslationY((pageHeight - pageHeight * scaleValue) / 2f);
        }
    }

    /**
     * Every finish path, including the session receiver, leaves with the exit_to_left animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.exit_to_left);
    }

    /**
     * The argument comes from shouldShowEnableButton, so true means notifications are off: the
     * button gets the blue enable style and the shown event is logged. False shows the
     * notifications-enabled text with no background. The button is visible in both cases and can
     * only be tapped while true.
     */
    private void updateButtonState(boolean isLocationSettingsEnabled){
        if(isLocationSettingsEnabled){
            button.setTextColor(ContextCompat.getColor(this, R.color.app_blue));
            button.setBackground(ContextCompat.getDrawable(this, R.drawable.logout_button));
            button.setText(getString(R.string.enableNotifications));
            button.setVisibility(View.VISIBLE);
        }
        else {
            button.setBackground(null);
            button.setTextColor(ContextCompat.getColor(this, R.color.disable_primary_button));
            button.setVisibility(View.VISIBLE);
            button.setText(getString(R.string.notificationEnabledText));
        }
        button.setEnabled(isLocationSettingsEnabled);

        if(isLocationSettingsEnabled){
            AnalyticsTracker.getInstance().trackEnableNotificationsShown();
        }
    }

    @Override
    protected void onResume() {
        // Returning from notification settings re-applies the deals page so the button matches the
        // current notification state.
        super.onResume();
        refreshExclusiveDealsPage();
    }

    private void refreshExclusiveDealsPage(){
        Step step = Step.fromIndex(viewpager.getCurrentItem());
        if (step == Step.ExclusiveDeals){
            updatePage(Step.ExclusiveDeals.getIndex());
        }
    }
}
