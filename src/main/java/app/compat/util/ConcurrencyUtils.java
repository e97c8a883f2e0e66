/*
 * Gathers stateless static helpers: thin wrappers around the platform constructors for camera
 * output configurations, locale lists and locale spans, plus several shutdownAndAwait overloads
 * for different executor types. The overloads taking the first parameter type, ExecutorService,
 * WorkerExecutor and TaskExecutor share one sequence. Each checks for termination, calls shutdown,
 * and then waits in one-day slices until termination is reported. If interrupted, it escalates to
 * shutdownNow once and restores the thread's interrupt flag after the wait. On API levels above
 * 23, the common ForkJoinPool is skipped and left running.
 */
package app.compat.util;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.Surface;

import executors.DelegatingExecutor;
import pools.PoolExecutor;
import tasks.TaskExecutor;
import workers.WorkerExecutor;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ConcurrencyUtils {
    /**
     * The int passed to the platform constructor is the surface group id for the given surface.
     */
    public static OutputConfiguration newOutputConfiguration(int frameSurfaceId, Surface frameSurface) {
        return new OutputConfiguration(frameSurfaceId, frameSurface);
    }

    public static OutputConfiguration newOutputConfiguration(Surface frameSurface) {
        return new OutputConfiguration(frameSurface);
    }

    /**
     * Locales keep their array order. The platform constructor rejects null entries and duplicate
     * locales.
     */
    public static LocaleList newLocaleList(Locale[] items) {
        return new LocaleList(items);
    }

    public static LocaleSpan newLocaleSpan(LocaleList locales) {
        return new LocaleSpan(locales);
    }

    public static void doNothing() {
    }

    public static void shutdownAndAwait(com.google.common.util.concurrent.a1_2 executor) {
        // The work is skipped only when the device is above API 23 and the executor is the common
        // ForkJoinPool. At API 23 or below, even that pool is shut down.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            // An executor that is already terminated returns at once, without shutdown being
            // called on it.
            boolean terminated = executor.isTerminated();
            boolean isInterrupted = false;
            if (!terminated) {
                executor.shutdown();
                while (!terminated) {
                    try {
                        // The loop ends only when awaitTermination reports true, so the call
                        // blocks for as long as any task is still running.
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interruption escalates to shutdownNow. Later interruptions are
                        // swallowed and the wait simply continues.
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                // The caught interrupt is re-asserted only after termination, so callers still
                // observe it without cutting the wait short.
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Runs the same skip, shutdown, wait and re-interrupt sequence as the first overload, here for
     * an ExecutorService.
     */
    public static void shutdownAndAwait(ExecutorService executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = executor.isTerminated();
            boolean isInterrupted = false;
            if (!terminated) {
                executor.shutdown();
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void shutdownAndAwait(DelegatingExecutor executor) {
        if ((Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) && !executor.delegate.isTerminated()) {
            executor.shutdown();
            throw null;
        }
    }

    /**
     * Runs the same sequence as the ExecutorService overload, here for a WorkerExecutor.
     */
    public static void shutdownAndAwait(WorkerExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = executor.isTerminated();
            boolean isInterrupted = false;
            if (!terminated) {
                executor.shutdown();
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Runs the same sequence as the ExecutorService overload, here for a TaskExecutor.
     */
    public static void shutdownAndAwait(TaskExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = executor.isTerminated();
            boolean isInterrupted = false;
            if (!terminated) {
                executor.shutdown();
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!isInterrupted) {
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void shutdownAndAwait(PoolExecutor executor) {
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            executor.shutdown();
            throw null;
        }
    }

    public static void noOp() {
    }

    public static void checkCommonPool() {
        if (Build.VERSION.SDK_INT <= 23 || ForkJoinPool.commonPool() != null) {
            throw null;
        }
    }
}
