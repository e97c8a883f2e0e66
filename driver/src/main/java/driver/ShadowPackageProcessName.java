// Written for this project: the process name Android's package manager gives an application, which Robolectric leaves unset from API 28 on.
package driver;

import android.content.pm.PackageParser;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * An application (or component) whose manifest names no process runs in the process named after its package: on a
 * device the package manager sets that name (PackageManagerService's fixProcessName), and Robolectric does so only
 * below API 28, leaving the ApplicationInfo's process name null. The program's WorkManager compares that name with
 * the running process's (the package's) to tell its own process from a secondary one, and schedules no work in a
 * secondary one; so the parser's name is completed here as the package manager completes it.
 */
@Implements(value = PackageParser.class, isInAndroidSdk = false)
public class ShadowPackageProcessName {

    @Implementation
    protected static String buildProcessName(String pkg, String defProc, CharSequence procSeq, int flags,
            String[] separateProcesses, String[] outError) {
        String name = reflector(PackageParserReflector.class)
                .buildProcessName(pkg, defProc, procSeq, flags, separateProcesses, outError);
        return name != null ? name : pkg;
    }

    @ForType(PackageParser.class)
    interface PackageParserReflector {
        @Static
        @Direct
        String buildProcessName(String pkg, String defProc, CharSequence procSeq, int flags,
                String[] separateProcesses, String[] outError);
    }
}
