// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

/** Background work with a main-thread callback. */
public class TaskRunner {
    public interface ThrowingRunnable extends AsyncTasks.ThrowingRunnable {
    }

    public interface CompletionCallback extends AsyncTasks.CompletionCallback {
    }

    public static void execute(ThrowingRunnable work, CompletionCallback callback) {
        AsyncTasks.runInBackground(work, callback);
    }
}
