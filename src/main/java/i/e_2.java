package i;

import java.util.ArrayList;

import l8.s_2;

/**
 * Holds a lifecycle and a list that starts empty.
 */
public final class e_2 {
    public final s_2 a;
    public final ArrayList b;

    public e_2(s_2 lifecycle) {
        this.a = lifecycle;
        this.b = new ArrayList<>();
    }
}
