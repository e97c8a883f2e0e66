/*
 * Builds WorkManager workers by looking the requested worker class name up in the injected
 * workerProviders; a hit yields a PreloadSplashScreenWorker whose SplashScreenSaver comes from the
 * AppComponent reached through the provider's PreferencesHolder, and a miss returns null.
 */
package app.preload.work;

import android.content.Context;

import androidx.work.WorkerParameters;

// WorkManager's WorkerFactory, which the shrinker merged into app.home.compose.HomeScreens
// (createWorker2 there is its createWorkerWithDefaultFallback).
import androidx.work.WorkerFactory;

import app.di2.AppComponent;
import app.di2.PreferencesHolder;

import app.startup.SplashScreenSaver;

import com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker;

import app.inject.LazyProvider;

import androidx.work.ListenableWorker;

import app.tags.LogTags;

public final class PreloadWorkerFactory extends WorkerFactory {
    public final LogTags workerProviders;

    public PreloadWorkerFactory(LogTags logTags) {
        this.workerProviders = logTags;
    }

    @Override // androidx.work.WorkerFactory
    public final ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters) {
        LazyProvider lazyProvider = this.workerProviders.get(str);
        // Every registered name produces the same worker type, so the key only decides whether a
        // worker is built.
        if (lazyProvider != null) {
            PreferencesHolder preferencesHolder = (PreferencesHolder) lazyProvider.get();
            return new PreloadSplashScreenWorker(context, workerParameters, (SplashScreenSaver) ((AppComponent) preferencesHolder.dataStore.component).splashScreenSaverProvider.get());
        }
        // Returning null lets WorkManager fall back to its default reflective worker construction.
        return null;
    }
}
