/*
 * Application entry point that wires the app's services before any screen runs. onCreate stores
 * the singleton, plants a crash-reporting log tree, then configures fonts, the Olo and Punchh
 * clients with their service providers, Instabug, Facebook, Branch, disclaimers, location and
 * PerimeterX. One OkHttpClient from buildHttpClient is shared by the Olo and Punchh clients. An
 * auth-failure broadcast receiver wipes user data and sends the user back to the welcome screen.
 */
package com.seltatix.apps.nomnomstock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.Instabug;
import com.perimeterx.msdk.PXManager;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Helpers.ActivityTracker;
import com.seltatix.NomNomCoreSDK.Helpers.AsyncTasks;
import com.seltatix.NomNomCoreSDK.Helpers.DeviceInfo;
import com.seltatix.NomNomCoreSDK.Helpers.HttpClientConfigurator;
import com.seltatix.NomNomCoreSDK.Helpers.HttpOptions;
import com.seltatix.NomNomCoreSDK.Helpers.LoggingInterceptor;
import com.seltatix.NomNomCoreSDK.Services.LoyaltyService;
import com.seltatix.NomNomCoreSDK.Services.MenuService;
import com.seltatix.NomNomCoreSDK.Services.MessagesService;
import com.seltatix.NomNomCoreSDK.Services.NomNomApiService;
import com.seltatix.NomNomCoreSDK.Services.OffersService;
import com.seltatix.NomNomCoreSDK.Services.OrderManager;
import com.seltatix.NomNomCoreSDK.Services.PlatformService;
import com.seltatix.NomNomCoreSDK.Services.RewardsService;
import com.seltatix.NomNomCoreSDK.Services.SessionManager;
import com.seltatix.NomNomCoreSDK.Services.StoreService;
import com.seltatix.NomNomCoreSDK.Services.UserService;
import com.seltatix.NomNomCoreSDK.Utils.GoogleApiKeys;
import com.seltatix.NomNomCoreSDK.Utils.KeyDecryptor;
import com.seltatix.NomNomCoreSDK.Utils.LocationHelper;
import com.seltatix.NomNomCoreSDK.Utils.UserDataCleaner;
import com.seltatix.NomNomUISDK.Utils.FontUtils;
import com.seltatix.PunchhSDK.Api.PunchhClient;
import com.seltatix.PunchhSDK.Providers.PunchhLoyaltyProvider;
import com.seltatix.PunchhSDK.Providers.PunchhMessagesProvider;
import com.seltatix.PunchhSDK.Providers.PunchhOffersProvider;
import com.seltatix.PunchhSDK.Providers.PunchhRewardsProvider;
import com.seltatix.PunchhSDK.Providers.PunchhSessionProvider;
import com.seltatix.PunchhSDK.Providers.PunchhUserProvider;
import com.seltatix.apps.nomnomstock.managers.DisclaimerManager;
import com.seltatix.apps.nomnomstock.managers.RequestInterceptor;
import com.seltatix.apps.nomnomstock.services.AnalyticsTracker;
import com.seltatix.apps.nomnomstock.utils.AppConfig;
import com.seltatix.apps.nomnomstock.utils.AppUtils;
import com.seltatix.apps.nomnomstock.utils.StaticMapConfig;
import com.seltatix.apps.nomnomstock.views.welcome.WelcomeActivity;
import com.seltatix.olosdk.api.OloApi;
import com.seltatix.olosdk.api.OloClient;
import com.seltatix.olosdk.providers.OloMenuProvider;
import com.seltatix.olosdk.providers.OloOrderProvider;
import com.seltatix.olosdk.providers.OloSessionProvider;
import com.seltatix.olosdk.providers.OloStoreProvider;
import com.seltatix.olosdk.providers.OloUserProvider;

import io.branch.referral.Branch;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import timber.log.Timber;

public class NomNomApplication extends BaseApplication {
    /**
     * Assigned in onCreate. It stays null until then, so getInstance callers that run earlier get
     * null.
     */
    static NomNomApplication instance;

    /**
     * Handles the AuthFailure local broadcast. It clears stored user data and logs the session out
     * first. It then opens WelcomeActivity as a fresh task flagged isForceLogout, unless that
     * screen is already the current activity.
     */
    BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserDataCleaner.clear(NomNomApplication.this);
            SessionManager.getInstance().logout();
            ActivityTracker tracker = ActivityTracker.getInstance();
            if (tracker != null) {
                AppCompatActivity activity = tracker.getCurrentActivity();
                // Skips the relaunch when the user is already on the welcome screen, so it is not
                // stacked or restarted.
                if (activity != null && activity instanceof WelcomeActivity) {
                    return;
                }
            }
            Intent intent1 = new Intent(NomNomApplication.this, WelcomeActivity.class);
            intent1.putExtra("isForceLogout", true);
            // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TASK removes the signed-in screens from the back stack.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            NomNomApplication.this.startActivity(intent1);
        }
    };

    public static NomNomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initSdks, which calls getInstance().getClass() and would throw on null.
        instance = this;
        // Planted first so Timber.e calls made by the later steps reach the crash-reporting tree.
        initLogging();
        ActivityTracker.init(this);
        initFonts();
        initSdks(this);
        initInstabug();
        registerLogoutReceiver();
        initFacebook();
        initBranch(this);
        DisclaimerManager.getInstance().load();
        initLocation();
        initPerimeterX();
    }

    private void initLocation(){
        // Runs through AsyncTasks.execute, and the analytics location is set only when
        // AppUtils.getValidLocation returns a non-null location; otherwise nothing is recorded.
        AsyncTasks.execute(new AsyncTasks.ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                Location lastLocation = LocationHelper.getLastLocation(getInstance());
                Location location = AppUtils.getValidLocation(lastLocation);
                if (location != null) {
                    AnalyticsTracker.Companion.getInstance().setLocation(location);
                }
            }
        });
    }

    private void initBranch(Context context) {
        // Branch runs in test mode unless the branchProdEnv boolean resource is true.
        if (!context.getResources().getBoolean(R.bool.branchProdEnv)) {
            Branch.enableTestMode();
        }
        //initialize the Branch Session
        Branch.getAutoInstance(NomNomApplication.this);
    }
    private void initLogging() {
        Timber.plant(new CrashReportingTree());
    }

    /**
     * Forwards only ERROR-priority logs that carry a throwable to Crashlytics as recorded
     * exceptions. Message text is discarded, and Timber.e with only a string records nothing.
     */
    private static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {

            if (priority != Log.ERROR) {
                return;
            }
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }

    private void initPerimeterX() {
        KeyDecryptor cipher = new KeyDecryptor("com.seltatix.apps.NomNomStock.NomNomApplication");
        // These bytes are decrypted with the cipher, and the result is the key passed to
        // PXManager.start.
        byte[] salt = AppConfig.perimeterXAppId;

        // Both callbacks only log at debug level; the header maps they receive are not used.
        PXManager.getInstance().
                setNewHeadersCallback(headerMap ->{
                    onNewHeaders(headerMap);
                }).
                setManagerReadyCallback(headerMap -> {
                    onManagerReady(headerMap);
                }).
                start(this, cipher.decrypt(salt));
    }

    private static void onNewHeaders(HashMap headersMap){
        Timber.d("PerimeterX: New headers called back");
    }

    private static void onManagerReady(HashMap headersMap){
        Timber.d("PerimeterX: Manager ready called back");
    }

    private void initFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    private void registerLogoutReceiver() {
        // Registered with LocalBroadcastManager, so only in-process broadcasts with the
        // AuthFailure action trigger the logout receiver.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter(BroadcastEvent.AuthFailure.action));
    }

    private void initFonts() {
        // Passes the regular and bold app font names to FontUtils.overrideFont under the MONOSPACE
        // and SERIF keys.
        FontUtils.overrideFont(this, "MONOSPACE", getResources().getString(R.string.fontAppRegular));
        FontUtils.overrideFont(this, "SERIF", getResources().getString(R.string.fontAppBold));
    }

    /**
     * Decrypts the stored keys and configures the Olo and Punchh clients plus every service
     * provider. The cipher comes from getInstance(), so onCreate must already have set the
     * instance whatever context is passed. All steps share one try block: if any decrypt or init
     * throws, the exception is logged and every later step, including provider registration, is
     * skipped.
     */
    static public void initSdks(Context context) {
        KeyDecryptor cipher = new KeyDecryptor(getInstance().getClass().getName());
        Resources resources = context.getResources();
        StaticMapConfig olop = getOloConfig();
        StaticMapConfig punchhop = getPunchhConfig();
        StaticMapConfig googleMapSdkk = getGeocoderConfig();
        try {
            GoogleApiKeys.setGeocoderKey(context, cipher.decrypt(googleMapSdkk.getGeocoderKey()));
            OkHttpClient okHttpClient = buildHttpClient(context);
            HttpOptions options = new HttpOptions(2);
            String deploymentEnvironment = resources.getString(R.string.OloHost);
            String oloAuthKey = cipher.decrypt(olop.getOloKey());
            String deviceId = DeviceInfo.getDeviceId(context);
            // The Olo client is initialised before its HTTP client is set and before it is handed
            // to OloApi.
            OloClient.getInstance().init(context, deploymentEnvironment, oloAuthKey, deviceId, false);
            OloClient.getInstance().setHttpClient(okHttpClient, null);

            OloApi.setClient(OloClient.getInstance());
            String punchHHost = resources.getString(R.string.punchhApiUrl);
            String punchhApiKey = cipher.decrypt(punchhop.getPunchhApiKey());
            String punchhSecretKey = cipher.decrypt(punchhop.getPunchhSecretKey());
            String punchhProductKey = cipher.decrypt(punchhop.getPunchhProductKey());
            // The Punchh client gets the same OkHttpClient as Olo; its HTTP client is set before
            // init.
            PunchhClient.setHttpClient(okHttpClient, options);
            PunchhClient.init(context, "2.9.0", 2333, punchHHost, punchhApiKey, punchhSecretKey, punchhProductKey, deviceId, false);

            // OrderManager is switched off and given the reward loyalty scheme name from resources
            // before its Olo provider is registered below.
            OrderManager.enabled = false;
            OrderManager.rewardLoyaltySchemeName = context.getString(R.string.RewardLoyaltySchemeName);

            LoyaltyService.setProvider(new PunchhLoyaltyProvider());
            // The Punchh user provider is passed first and the Olo one second. The two model
            // extensions are added after the providers are set.
            UserService.setProviders(new PunchhUserProvider(), new OloUserProvider());
            UserService.addExtension(new com.seltatix.apps.nomnomstock.model.UserProfileExtension());
            UserService.addExtension(new com.seltatix.apps.nomnomstock.model.UserPreferencesExtension());

            // Session handling pairs Punchh and Olo providers; the third argument is the secondary
            // provider name taken from resources.
            SessionManager.setProviders(new PunchhSessionProvider(), new OloSessionProvider(), context.getString(R.string.secondaryProviderName));

            RewardsService.setProvider(new PunchhRewardsProvider());
            OffersService.setProvider(new PunchhOffersProvider());
            MessagesService.setProvider(new PunchhMessagesProvider());
            StoreService.setProvider(new OloStoreProvider());
            OrderManager.setProvider(new OloOrderProvider(context.getString(R.string.RewardLoyaltySchemeName)));
            MenuService.setProvider(new OloMenuProvider());

            NomNomApiService.init(context, context.getString(R.string.nomnomApiUrl), false);
            PlatformService.setPlatform(PlatformService.Platform.NomNom);

        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Each config helper wraps encrypted AppConfig bytes, plus a string resource id where one is
     * given, in a StaticMapConfig; initSdks then decrypts the values it needs.
     */
    public static StaticMapConfig getGeocoderConfig() {
        return new StaticMapConfig(AppConfig.geocoderKey, R.string.googleGeocoderKey);
    }

    public  static StaticMapConfig getPunchhConfig() {
        return new StaticMapConfig(AppConfig.punchhApiKey, AppConfig.punchhSecretKey, AppConfig.punchhProductKey);
    }

    public static StaticMapConfig getOloConfig() {
        return new StaticMapConfig(AppConfig.oloKey, R.string.oloKey);
    }

    /**
     * Builds the client with a 10 MB disk cache under the app cache directory in "okhttpCache" and
     * AppConfig's timeout for connect, write and read. The logging, Instabug APM and
     * RequestInterceptor interceptors are added only when the instabugId resource is non-empty.
     * With an empty id the client still gets the cache and timeouts.
     */
    public static OkHttpClient buildHttpClient(Context context) {
        File httpCacheDirectory = new File(context.getCacheDir(), "okhttpCache");
        Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024); // 10 MB

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // Logging level is set to NONE, so the logging interceptor passes traffic through without
        // writing it out.
        loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE);
        okhttp3.Interceptor okHttp3Interceptor = new com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor();

        OkHttpClient.Builder client = new OkHttpClient.Builder().cache(cache);
        if (!(context.getResources().getString(R.string.instabugId).isEmpty())) {
            client.addInterceptor(loggingInterceptor).addInterceptor(okHttp3Interceptor).addInterceptor(new RequestInterceptor());
        }
        client.connectTimeout(AppConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .writeTimeout(AppConfig.getTimeoutSeconds(), TimeUnit.SECONDS)
                .readTimeout(AppConfig.getTimeoutSeconds(), TimeUnit.SECONDS);
        // HttpClientConfigurator sees the builder after the cache, interceptors and timeouts are
        // already set.
        OkHttpClient okHttpClient = HttpClientConfigurator.configure(client).build();
        return okHttpClient;
    }

    private void initInstabug() {
        String instabugKey = getResources().getString(R.string.instabugId);
        // Instabug starts only with a non-empty key, the same check that gates the HTTP
        // interceptors. A shake gesture opens it.
        if (!instabugKey.isEmpty()) {
            new Instabug.Builder(this, instabugKey)
                    .setInvocationEvents(InstabugInvocationEvent.SHAKE)
                    .build();

        }
    }

}
