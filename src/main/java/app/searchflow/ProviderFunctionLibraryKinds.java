package app.searchflow;

// Split from ProviderFunction.java: left out of the build and moved verbatim. Kinds 1 to 28 of the merged
// Function0 are library internals the shrinker merged into it (a location callback adapter's instance, a startup
// controller local, Coil's disk cache sizing, Braze's response and in-app message log-message factories); the app
// builds ProviderFunction only with kind 0 (FindSearchLocationRoute's SearchOrigin serializer).

import android.os.StatFs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import composition.AppStartupController;
import db.DiskCacheStore;
import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import locals.AppLocals;
import location.LocationCallbackAdapter;
import okio.FileSystem;
import okio.JvmSystemFileSystem;
import okio.Path;

public final class ProviderFunctionLibraryKinds implements Function0 {
    public final int kind;

    public ProviderFunctionLibraryKinds(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return LocationCallbackAdapter.instance;
            case 2:
                AppStartupController startupController = AppLocals.startupController;
                return null;
            case 3:
                JvmSystemFileSystem systemFileSystem = FileSystem.a;
                // The 10 MB fallback is kept whenever sizing the volume throws.
                long cacheSize = 10485760L;
                Path cacheDirectory = FileSystem.b.i("coil3_disk_cache");

                // Size the disk cache at 2% of the volume, clamped between 10 MB and 250 MB.
                try {
                    File file = cacheDirectory.toFile();
                    // The directory must exist before StatFs reads it; mkdir on an existing
                    // directory only returns false.
                    file.mkdir();
                    String cacheDirectoryPath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(cacheDirectoryPath);
                    long blockCount = statFs.getBlockCountLong();
                    long blockSize = statFs.getBlockSizeLong();
                    // Example: a 64 GB volume gives 1.28 GB at 2%, clamped to 250 MB; a 256 MB
                    // volume gives about 5 MB, raised to 10 MB.
                    long totalSpace = blockCount * blockSize;
                    double cacheSizeRatio = 0.02;
                    // The product is truncated to whole bytes before clamping; 10485760 and
                    // 262144000 are 10 and 250 MiB.
                    cacheSize = kotlin.ranges.a_2.e((long) (cacheSizeRatio * (double) totalSpace), 10485760L, 262144000L);
                }
                catch (Exception ignored) {

                }

                return new DiskCacheStore(
                        cacheSize,
                        EmptyCoroutineContext.INSTANCE,
                        systemFileSystem,
                        cacheDirectory);
            // Kinds 4 to 28 only forward to static factories and add no logic here.
            case 4:
                return com.braze.models.response.m.d();
            case 5:
                return com.braze.models.response.m.i();
            case 6:
                return com.braze.models.response.m.h();
            case 7:
                return com.braze.models.response.m.f();
            case 8:
                return com.braze.models.response.m.e();
            case 9:
                return com.braze.models.response.m.b();
            case 10:
                return com.braze.models.response.m.c();
            case 11:
                return com.braze.models.response.m.a();
            case 12:
                return com.braze.models.response.m.g();
            case 13:
                return BackgroundInAppMessagePreparer.k();
            case 14:
                return BackgroundInAppMessagePreparer.q();
            case 15:
                return BackgroundInAppMessagePreparer.e();
            case 16:
                return BackgroundInAppMessagePreparer.h();
            case 17:
                return BackgroundInAppMessagePreparer.j();
            case 18:
                return BackgroundInAppMessagePreparer.g();
            case 19:
                return BackgroundInAppMessagePreparer.f();
            case 20:
                return BackgroundInAppMessagePreparer.s();
            case 21:
                return BackgroundInAppMessagePreparer.b();
            case 22:
                return BackgroundInAppMessagePreparer.o();
            case 23:
                return BackgroundInAppMessagePreparer.n();
            case 24:
                return BackgroundInAppMessagePreparer.m();
            case 25:
                return BackgroundInAppMessagePreparer.c();
            case 26:
                return InAppMessageViewUtils.b();
            case 27:
                return InAppMessageViewUtils.c();
            case 28:
                return InAppMessageViewUtils.a();
            default:
                return Unit.INSTANCE;
        }
    }
}
