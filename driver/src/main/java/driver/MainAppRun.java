// The main app's run: the manifest's Application, then its launcher activity, then the user's actions.
package driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
public class MainAppRun {

    @Test
    public void run() throws Exception {
        Session.play(Session.launcherIntent());
    }
}
