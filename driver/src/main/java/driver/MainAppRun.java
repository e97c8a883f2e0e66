// The main app's run: the manifest's Application, then its launcher activity, then the user's actions.
package driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(AppRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h891dp-port-xhdpi")
// The JVM's own TLS (Branch's https requests to the Branch stand-in): Robolectric's Conscrypt provider stops it.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainAppRun {

    @Test
    public void run() throws Exception {
        Session.play(Session.launcherIntent());
    }
}
