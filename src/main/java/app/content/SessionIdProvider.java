package app.content;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The id of the current app session. The Application sets a new one on every process start; the
 * network interceptors and analytics read it.
 */
@Singleton
public final class SessionIdProvider {

    private volatile String sessionId;

    @Inject
    public SessionIdProvider() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The same id, under the name the auth interceptor reads. */
    public String sessionId() {
        return sessionId;
    }
}
