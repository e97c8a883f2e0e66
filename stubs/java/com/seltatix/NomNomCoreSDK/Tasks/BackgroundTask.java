// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Tasks;

import rx.Subscription;
import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

/** Background work with a main-thread callback. */
public class BackgroundTask {
    public interface BackgroundWork extends AsyncTasks.ThrowingRunnable {
    }

    public interface BackgroundCallback extends AsyncTasks.CompletionCallback {
    }

    public static Subscription execute(BackgroundWork work, BackgroundCallback callback) {
        return AsyncTasks.runInBackground(work, callback);
    }

    public static void runOnUiThread(BackgroundCallback callback) {
        AsyncTasks.runOnMainThread(callback);
    }
}
