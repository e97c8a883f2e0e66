/*
 * Holds a fixed enabled flag, an atomic pending slot that starts null, and an animation state that
 * starts at 0.
 */
package app.camera.work;

import app.state.AnimationState;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder
{
    public final boolean enabled;
    public final AtomicReference pending;
    public final AnimationState progress;

    public StateHolder( boolean enabled )
    {
        this.enabled = enabled;
        this.pending = new AtomicReference( null );
        this.progress = androidx.compose.runtime.d_2.f( 0.0f );
    }
}
