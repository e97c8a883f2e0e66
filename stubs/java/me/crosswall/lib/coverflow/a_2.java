// Stand-in for the unserved crosswall CoverFlow under its shrunk name a_2: only what this app calls.
package me.crosswall.lib.coverflow;

import androidx.viewpager.widget.ViewPager;

/** CoverFlow under its shrunk name; its builder a_3 hands on to {@link CoverFlow.Builder}. */
public final class a_2 {
    private a_2() {
    }

    /** CoverFlow.Builder under its shrunk name: a(ViewPager) is with, a() is build. */
    public static class a_3 extends CoverFlow.Builder {
        public a_3 a(ViewPager viewPager) {
            with(viewPager);
            return this;
        }

        public CoverFlow a() {
            return build();
        }
    }
}
