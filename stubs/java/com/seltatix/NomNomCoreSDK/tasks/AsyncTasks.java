// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

/**
 * Runs SDK calls off the main thread and hands the outcome (null or the exception) back on the
 * main thread. Unsubscribing the returned subscription drops the callback.
 */
public class AsyncTasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Work that may throw. */
    public interface ThrowingRunnable {
        void run() throws Exception;
    }

    /** Outcome of the work: null on success. */
    public interface CompletionCallback {
        void run(Exception e);
    }

    /** Outcome of the work: null on success. */
    public interface OnCompleteRunnable extends CompletionCallback {
    }

    protected AsyncTasks() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static Subscription runInBackground(ThrowingRunnable work) {
        return runInBackground(work, (CompletionCallback) null);
    }

    public static Subscription runInBackground(ThrowingRunnable work, CompletionCallback callback) {
        final BooleanSubscription subscription = new BooleanSubscription();
        EXECUTOR.execute(() -> {
            Exception error = null;
            try {
                work.run();
            } catch (Exception e) {
                error = e;
            }
            final Exception outcome = error;
            if (callback != null) {
                main().post(() -> {
                    if (!subscription.isUnsubscribed()) {
                        callback.run(outcome);
                    }
                });
            }
        });
        return subscription;
    }

    public static Subscription execute(ThrowingRunnable work) {
        return runInBackground(work);
    }

    public static Subscription execute(ThrowingRunnable work, CompletionCallback callback) {
        return runInBackground(work, callback);
    }

    /** Runs the callback on the main thread with no error. */
    public static Subscription execute(CompletionCallback callback) {
        runOnMainThread(callback);
        return new BooleanSubscription();
    }

    public static Subscription runAsync(ThrowingRunnable work, CompletionCallback callback) {
        return runInBackground(work, callback);
    }

    public static void executeWithCallback(ThrowingRunnable work, CompletionCallback callback) {
        runInBackground(work, callback);
    }

    public static void executeInBackground(ThrowingRunnable work) {
        runInBackground(work);
    }

    public static void runOnMainThread(CompletionCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run(null);
        } else {
            main().post(() -> callback.run(null));
        }
    }

    public static void runOnUiThread(CompletionCallback callback) {
        runOnMainThread(callback);
    }

    public static void runCallback(CompletionCallback callback) {
        runOnMainThread(callback);
    }

    public static void postToMain(CompletionCallback callback) {
        main().post(() -> callback.run(null));
    }

    public static void postToMainThread(CompletionCallback callback) {
        postToMain(callback);
    }
}
