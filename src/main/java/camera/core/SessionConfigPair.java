/*
 * A mutable holder pairing two session configs: a preview one and a capture one.
 */
package camera.core;

import app.reflect.SessionConfig;

public final class SessionConfigPair {
    public SessionConfig previewConfig;
    public SessionConfig captureConfig;
}
