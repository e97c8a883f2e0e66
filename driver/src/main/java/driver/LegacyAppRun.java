// The legacy app's run: its Application (NomNomApplication), then SplashActivity, then the user's actions.
package driver;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The nested runner sets the legacy Application before AppRunner builds its configuration.
 */
@RunWith(LegacyAppRun.Runner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class LegacyAppRun {

    static final String APPLICATION = "com.seltatix.apps.nomnomstock.NomNomApplication";
    static final String LAUNCHER = "com.seltatix.apps.nomnomstock.views.splash.SplashActivity";

    /** The runner with the legacy program's Application. */
    public static class Runner extends AppRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            // withApplication runs as the argument, so the property is set before AppRunner's
            // constructor starts.
            super(withApplication(testClass));
        }

        private static Class<?> withApplication(Class<?> testClass) {
            // Set only when absent, so a driver.application given on the command line still wins.
            if (System.getProperty("driver.application") == null) System.setProperty("driver.application", APPLICATION);
            return testClass;
        }
    }

    @Test
    public void run() throws Exception {
        // The intent names SplashActivity explicitly instead of resolving the manifest's launcher
        // as Session.launcherIntent does for the main app.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        Session.play(intent);
    }
}
