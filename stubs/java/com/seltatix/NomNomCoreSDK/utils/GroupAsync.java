// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.utils;

import com.seltatix.NomNomCoreSDK.tasks.AsyncTasks;

/** Background work with a main-thread callback. */
public class GroupAsync {
    public static void execute(AsyncTasks.ThrowingRunnable work, AsyncTasks.CompletionCallback callback) {
        AsyncTasks.runInBackground(work, callback);
    }

    public static void post(AsyncTasks.CompletionCallback callback) {
        AsyncTasks.postToMain(callback);
    }
}
