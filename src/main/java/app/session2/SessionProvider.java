/*
 * Resolves the current camera session from the repository's component, treated as a `CameraPipe`.
 * `NullChecks` is applied to both the pipe and its stream state. `self` always refers to this
 * instance.
 */
package app.session2;

import app.metadata2.CameraPipe;
import app.ui2.NullChecks;
import repository.MenuRepository;
import session.CameraSession;

public final class SessionProvider {
    public final SessionProvider self;
    public final MenuRepository source;

    public SessionProvider(MenuRepository menuRepository) {
        this.self = this;
        this.source = menuRepository;
    }

    public final CameraSession resolveSession() {
        // The cast throws `ClassCastException` if the component is some other type.
        CameraPipe pipe = (CameraPipe) this.source.component;
        NullChecks.checkNotNull(pipe);
        CameraSession streamState = pipe.getStreamState();
        NullChecks.checkNotNull(streamState);
        return streamState;
    }
}
