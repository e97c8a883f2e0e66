// Robolectric's runner, pointed at the app's manifest and resource APK by settings, and at a program's Application.
package driver;

import android.app.Application;
import java.lang.reflect.Method;
import java.util.Properties;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.util.inject.Injector;
import stubs.device.ShadowCredentialManager;
import stubs.device.ShadowLocationServices;
import stubs.device.ShadowPlaces;

/**
 * Reads the manifest, the resource APK and the R package from driver.manifest, driver.resources and
 * driver.package when they are set (else from the classpath's com/android/tools/test_config.properties, as the
 * tests do), and takes the Application class from driver.application when set (else the manifest's). The device
 * stand-ins that are Robolectric shadows (stubs.device) are installed for every run.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass, injector());
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        String manifest = System.getProperty("driver.manifest");
        String resources = System.getProperty("driver.resources");
        if (manifest == null || resources == null) {
            return super.getBuildSystemApiProperties();
        }
        Properties properties = new Properties();
        properties.setProperty("android_merged_manifest", manifest);
        properties.setProperty("android_resource_apk", resources);
        properties.setProperty("android_custom_package",
                System.getProperty("driver.package", "com.selnonex.dairyqueen.production"));
        return properties;
    }

    /**
     * The manifest's content providers (androidx.startup's InitializationProvider: WorkManager, process lifecycle)
     * are installed before the Application's onCreate, as Android does; Robolectric leaves them out unless asked.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        clearSingleton(sandbox, "com.google.mlkit.common.sdkinternal.MlKitContext");
        clearSingleton(sandbox, "io.branch.referral.Branch");
        clearSingleton(sandbox, "io.branch.referral.ServerRequestQueue");
        clearSingleton(sandbox, "io.branch.referral.PrefHelper");
        clearWorkManager(sandbox);
        // The device keeps the stores' time, as a phone in their area does: the program reads their local times (an
        // order's ready time) against its own clock. The ordering stand-in has resolved stub.ordering.utcOffset.
        double offset = Double.parseDouble(System.getProperty("stub.ordering.utcOffset", "-6"));
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((int) (offset * 3600))));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        restartComposeDispatcher(sandbox);
    }

    /**
     * ML Kit's provider initialises its context once a process and refuses a second time, and Branch keeps the first
     * Application's context, preferences and request queue (a later test's share link never came); a test class's
     * tests share the sandbox's classes, so the instance held from the previous test is dropped before the next one
     * starts, as a new process starts without one.
     */
    private static void clearSingleton(Sandbox sandbox, String name) throws Exception {
        Class<?> context;
        try {
            context = sandbox.getRobolectricClassLoader().loadClass(name);
        } catch (ClassNotFoundException e) {
            return;
        }
        for (java.lang.reflect.Field field : context.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == context) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /**
     * WorkManager keeps one instance a process, made for the first Application that asks; a test class's tests share
     * the sandbox's classes, so the one of the previous test's Application (its database and worker factory) is
     * dropped before the next Application starts, as a new process starts without one.
     */
    private static void clearWorkManager(Sandbox sandbox) throws Exception {
        Class<?> impl;
        try {
            impl = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
        } catch (ClassNotFoundException e) {
            return;
        }
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = impl.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, one a process) posts its next run on the main looper
     * and marks it posted until it runs. Robolectric empties the main looper after each test, so when a test ended
     * with Compose work queued the mark stayed and the dispatcher never ran again in the class's later tests (no
     * recomposition, no snapshot notices: a screen kept its first state). The mark is cleared and the queued work
     * posted again, as the looper would have run it.
     */
    private static void restartComposeDispatcher(Sandbox sandbox) throws Exception {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Class<?> type;
        try {
            type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, loader);
        } catch (ClassNotFoundException e) {
            return;
        }
        java.lang.reflect.Field mainField = type.getDeclaredField("Main$delegate");
        mainField.setAccessible(true);
        Object main = mainField.get(null);
        Class<?> lazy = loader.loadClass("kotlin.Lazy");
        if (!(Boolean) lazy.getMethod("isInitialized").invoke(main)) return;
        Class<?> context = loader.loadClass("kotlin.coroutines.CoroutineContext");
        Object key = loader.loadClass("kotlin.coroutines.ContinuationInterceptor").getField("Key").get(null);
        Object dispatcher = context.getMethod("get", loader.loadClass("kotlin.coroutines.CoroutineContext$Key"))
                .invoke(lazy.getMethod("getValue").invoke(main), key);
        java.lang.reflect.Field lock = type.getDeclaredField("lock");
        java.lang.reflect.Field trampoline = type.getDeclaredField("scheduledTrampolineDispatch");
        java.lang.reflect.Field frame = type.getDeclaredField("scheduledFrameDispatch");
        lock.setAccessible(true);
        trampoline.setAccessible(true);
        frame.setAccessible(true);
        synchronized (lock.get(dispatcher)) {
            if (!trampoline.getBoolean(dispatcher) && !frame.getBoolean(dispatcher)) return;
            trampoline.setBoolean(dispatcher, false);
            frame.setBoolean(dispatcher, false);
        }
        Object empty = loader.loadClass("kotlin.coroutines.EmptyCoroutineContext").getField("INSTANCE").get(null);
        type.getMethod("dispatch", context, Runnable.class).invoke(dispatcher, empty, (Runnable) () -> { });
    }

    /** Robolectric's defaults, with the Application from driver.application when set. */
    private static Injector injector() {
        return defaultInjector().bind(GlobalConfigProvider.class, AppRunner::globalConfig).build();
    }

    private static Config globalConfig() {
        Config.Builder config = Config.Builder.defaults();
        // The device's stand-ins that are shadows: the Credential Manager's Google account and Play services'
        // fused location over the device's fix (stubs.device), the camera's frames from files (ShadowImageAnalysis,
        // over CameraX's own ImageAnalysis), ML Kit's barcode detector (ShadowBarcodeScanning) and Google's places
        // client over the geocoding server of places.geocode.url (ShadowPlaces); and the process name a device's
        // package manager gives the program (ShadowPackageProcessName), by which its WorkManager runs work.
        config.setShadows(ShadowCredentialManager.class, ShadowLocationServices.class, ShadowImageAnalysis.class,
                ShadowBarcodeScanning.class, ShadowPlaces.class, ShadowPackageProcessName.class);
        config.setInstrumentedPackages(
                "com.google.android.gms.location", "androidx.camera.core", "com.google.mlkit.vision.barcode",
                "com.google.android.libraries.places.api");
        String application = System.getProperty("driver.application");
        if (application != null) {
            try {
                config.setApplication(Class.forName(application, false, AppRunner.class.getClassLoader())
                        .asSubclass(Application.class));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("driver: no Application class " + application, e);
            }
        }
        return config.build();
    }
}
