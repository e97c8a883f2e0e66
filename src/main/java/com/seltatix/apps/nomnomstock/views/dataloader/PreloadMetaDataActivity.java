/*
 * Splash screen that loads metadata and preloads app data before opening the dashboard, either for
 * a logged-in user or for a guest session marked by the isGuest extra. With neither, it logs out
 * and opens the welcome screen with retry allowed. Loading runs on a worker thread. On success the
 * dashboard opens if the session still qualifies; any failure logs out and opens welcome with
 * retry disallowed. A logged-in user sees a greeting chosen by time of day while loading.
 */
package com.seltatix.apps.nomnomstock.views.dataloader;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.enums.DataSource;
import com.seltatix.NomNomCoreSDK.managers.MetaDataLoader;
import com.seltatix.NomNomCoreSDK.managers.SessionManager;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.views.dashboard.DashboardActivity;
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;

import java.util.Calendar;

public class PreloadMetaDataActivity extends BaseActivity {

    @BindView(R.id.progressSpinner)
    ProgressBar progressSpinner;
    @BindView(R.id.welcomeText)
    TextView welcomeText;
    @BindView(R.id.fetchingInfoText)
    TextView fetchingInfoText;

    /**
     * Does nothing when context is null or finishing.
     */
    public static void start(Activity context, boolean isGuest) {
        if (context != null && !context.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGuest", isGuest);
            ActivityNavigator.navigate(context, PreloadMetaDataActivity.class, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        progressSpinner.setVisibility(View.VISIBLE);
        // Start loading before filling in the greeting; the greeting runs on the main thread while
        // the load continues in the background.
        if (isGuestSession() || SessionManager.getInstance().isLoggedIn()) {
            loadMetaData();
            updateWelcomeText();
        } else navigateToWelcome(true);
    }

    private boolean isGuestSession() {
        // Bundle.getBoolean without a default returns false when the extra is absent, so an
        // ordinary launch counts as not a guest.
        return ActivityNavigator.getExtras(this).getBoolean("isGuest");
    }

    private void updateWelcomeText() {
        if (isGuestSession()) {
            welcomeText.setVisibility(View.GONE);
            fetchingInfoText.setVisibility(View.GONE);
        } else {
            fetchingInfoText.setVisibility(View.VISIBLE);
            welcomeText.setVisibility(View.VISIBLE);
            User user = SessionManager.getInstance().getUser();
            // If there is no user, the empty string clears welcomeText.
            String greetingStr = "";
            if (user != null) {
                Calendar calendar1 = Calendar.getInstance();
                long currentTimeMillis = calendar1.getTimeInMillis();
                calendar1.set(Calendar.HOUR_OF_DAY, 0);
                calendar1.set(Calendar.MINUTE, 0);
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);
                long todayInMillis = calendar1.getTimeInMillis();
                // Seconds since local midnight: at 14:30 this is 52200.
                long timeInSeconds = (currentTimeMillis - todayInMillis) / 1000L;
                // The modulo keeps the value within one day's 86400 seconds.
                double hoursOfDayTime = timeInSeconds % 86400L;

                // Thresholds are strict: 52200 is above 43200 but not above 64800, so 14:30 gives
                // "Good afternoon"; exactly 18:00 still gives afternoon, and exactly noon gives
                // morning.
                if (hoursOfDayTime > (18.0 * 3600.0))
                    greetingStr = "Good evening, " + user.getFirstName();
                else if (hoursOfDayTime > (12.0 * 3600.0))
                    greetingStr = "Good afternoon, " + user.getFirstName();
                else greetingStr = "Good morning, " + user.getFirstName();
            }
            welcomeText.setText(greetingStr);
        }
    }

    private void loadMetaData() {
        User user = SessionManager.getInstance().getUser();
        // Repeats the session check from onCreate, sending a non-guest with no user to welcome
        // with retry allowed.
        if (isGuestSession() || (user != null)) {
            runWithErrorHandling(new AsyncTasks.ThrowingRunnable() {
                @Override
                public void run() throws Exception {
                    // Both steps run in order on one worker thread; an exception from either skips
                    // the rest and reaches runWithErrorHandling's callback.
                    MetaDataLoader.getInstance().load(DataSource.OriginalData);
                    AppUtils.preloadData();
                }
            });
        } else navigateToWelcome(true);
    }

    private void runWithErrorHandling(AsyncTasks.ThrowingRunnable task) {
        AsyncTasks.execute(task, new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                // A failed load passes false for canRetry, while a session that is missing at
                // launch passes true.
                if (e != null)
                    navigateToWelcome(false);
                else
                    navigateToDashboard();
            }
        });
    }

    private void navigateToDashboard() {
        // Checked again after the asynchronous load, because the session can change while it runs.
        if (isGuestSession() || SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.navigate(this, DashboardActivity.class);
            finish();
        } else navigateToWelcome(true);
    }

    private void navigateToWelcome(boolean canRetry) {
        // Logs out on every path to welcome, including guest sessions.
        SessionManager.getInstance().logout();
        WelcomeActivity.start(this, true, canRetry);
        finish();
    }

    @Override
    protected boolean isDataLoadingScreen() {
        return true;
    }
}
