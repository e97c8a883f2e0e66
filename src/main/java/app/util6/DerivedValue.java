/*
 * Mediator-style value that reports a mapped version of its current source, or a fixed fallback
 * while no source is set. Sources are swapped through the static setter, which first detaches the
 * previous one and then registers the next through the base class's add method. The instance's own
 * two-argument add throws, so registration goes through the setter.
 */
package app.util6;

import l8.f0_2;
import l8.h0_2;
import l8.i0_2;
import l8.j0_2;
import l8.k0_2;
import l8.k_2;

import features.rewards.RewardsGuestActionHandler;

import app.form.ValueMapper;

public final class DerivedValue extends i0_2 {
    /**
     * Read by d(); while it is null, d() returns the fallback without calling the mapper.
     */
    public j0_2 source;
    public final Object fallback;
    public final ValueMapper transform;

    public DerivedValue(Object obj, ValueMapper mapper) {
        this.fallback = obj;
        this.transform = mapper;
    }

    // Detaches the previous source, then registers the new one through the base implementation.
    public static void setSource(f0_2 previous, DerivedValue derivedValue, j0_2 next) {
        if (previous != null) {
            // A null previous source skips detaching; otherwise only an entry actually found for
            // it is detached.
            h0_2 removed = (h0_2) derivedValue.l.d(previous);
            if (removed != null) {
                removed.a.i(removed);
            }
        }
        RewardsGuestActionHandler rewardsGuestActionHandler = new RewardsGuestActionHandler(derivedValue, 22);
        derivedValue.addSourceDirect(next, new k_2(rewardsGuestActionHandler, 4));
    }

    @Override
    public final Object d() {
        f0_2 current = this.source;
        // For example, with no source it returns the constructor's first argument; with a source
        // it returns the mapper applied to that source's current value.
        return current == null ? this.fallback : this.transform.apply(current.d());
    }

    @Override
    public final void l(f0_2 f0_2, k0_2 observer) {
        // throw null raises a NullPointerException, so the inherited registration path cannot be
        // used directly on this type.
        throw null;
    }

    private void addSourceDirect(f0_2 liveData, k0_2 observer) {
        // Calls the base method explicitly, bypassing the throwing override.
        super.l(liveData, observer);
    }
}
