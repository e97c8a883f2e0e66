// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Helpers;

import android.util.Log;
import okhttp3.Interceptor;
import okhttp3.Response;
import java.io.IOException;

/** Logs HTTP calls at the chosen level. */
public class LoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC
    }

    private Level level = Level.NONE;

    public LoggingInterceptor() {
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response r = chain.proceed(chain.request());
        if (level != Level.NONE) {
            Log.d("SdkHttp", chain.request().method() + " " + chain.request().url() + " -> " + r.code());
        }
        return r;
    }
}
