package app.preload.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.home.compose.HomeScreens;

import app.di2.AppComponent;
import app.di2.PreferencesHolder;

import app.startup.SplashScreenSaver;

import com.selnonex.dairyqueen.features.initialization.PreloadSplashScreenWorker;

import app.inject.LazyProvider;

import app.bridge.Bridge;

import app.tags.LogTags;

public final class PreloadWorkerFactory extends HomeScreens {
    public final LogTags workerProviders;

    public PreloadWorkerFactory(LogTags logTags) {
        this.workerProviders = logTags;
    }

    @Override // app.home.compose.HomeScreens
    public final Bridge instantiateWorker(Context context, String str, WorkerParameters workerParameters) {
        // Keyed by the worker name string; a name with no registered provider falls through to
        // null.
        LazyProvider lazyProvider = (LazyProvider) this.workerProviders.get(str);
        if (lazyProvider != null) {
            PreferencesHolder preferencesHolder = (PreferencesHolder) lazyProvider.get();
            // Any registered name builds the same worker type, so adding a provider cannot yield a
            // different worker class.
            return new PreloadSplashScreenWorker(context, workerParameters, (SplashScreenSaver) ((AppComponent) preferencesHolder.dataStore.component).splashScreenSaverProvider.get());
        }
        return null;
    }
}
