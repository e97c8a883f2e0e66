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
        super.beforeTest(sandbox, method, bootstrappedMethod);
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
        // client over the geocoding server of places.geocode.url (ShadowPlaces).
        config.setShadows(ShadowCredentialManager.class, ShadowLocationServices.class, ShadowImageAnalysis.class,
                ShadowBarcodeScanning.class, ShadowPlaces.class);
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
