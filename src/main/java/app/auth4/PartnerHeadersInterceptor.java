/*
 * Adds a fixed set of headers to each outgoing request, then passes the rebuilt request down the
 * chain. The platform, device id, country, region, loyalty flag and session id come from the three
 * injected providers. These values are read again on every request, so a changed stored country or
 * session id shows up on the next call.
 */
package app.auth4;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import app.account.LocaleProviderImpl;
import app.content.SessionIdProvider;
import app.settings3.AppPreferences;

public final class PartnerHeadersInterceptor implements Interceptor {
    public final AppPreferences deviceInfo;
    public final LocaleProviderImpl storeProvider;
    public final SessionIdProvider tracingIdProvider;

    public PartnerHeadersInterceptor(AppPreferences deviceInfo, LocaleProviderImpl storeProvider, SessionIdProvider tracingIdProvider) {
        this.deviceInfo = deviceInfo;
        this.storeProvider = storeProvider;
        this.tracingIdProvider = tracingIdProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain realInterceptorChain) throws java.io.IOException {
        // Read once, so the x-bff-tracing-session-id and traceparent headers carry the same value.
        String sessionId = tracingIdProvider.getSessionId();
        Request.Builder builder = realInterceptorChain.request().newBuilder();
        builder.addHeader("Partner-Platform", "Android");
        builder.addHeader("X-Device-Id", deviceInfo.getDeviceGuid());
        builder.addHeader("Country", storeProvider.getStoredUserCountry().code);
        String str = storeProvider.getUserRegion().getCode();
        // A missing region code is sent as an empty Region header rather than being left out.
        if (str == null) {
            str = "";
        }
        builder.addHeader("Region", str);
        builder.addHeader("x-bff-tracing-session-id", sessionId);
        builder.addHeader("traceparent", sessionId);
        // Sent as the text true or false.
        builder.addHeader("X-IsLoyalty", String.valueOf(deviceInfo.hasLoyaltyAuthenticationToken()));
        return realInterceptorChain.proceed(builder.build());
    }
}
