/*
 * Wraps a boolean (stored as 1 or 0), an int or an object in a new w30 holder. It also recomputes
 * the f and e values of one packed range j against a second packed range j2, then packs them again
 * with r_2.b.
 */
package app.ui.deals;

import d5.r_2;
import d5.t0;
import w30.a_2;
import w30.b_2;
import w30.d_2;

public abstract class BoxingUtils {
    public static final a_2 boxBoolean(boolean value) {
        a_2 holder = new a_2();
        holder.a = value ? 1 : 0;
        return holder;
    }

    public static final d_2 boxObject(Object obj) {
        d_2 holder = new d_2();
        holder.a = obj;
        return holder;
    }

    public static final b_2 boxInt(int i) {
        b_2 holder = new b_2();
        holder.a = i;
        return holder;
    }

    public static final long clampTextRange(long j, long j2) {
        int f = t0.f(j);
        int e = t0.e(j);
        // The ranges overlap when each one's f is below the other's e. If j2 covers j, both ends
        // collapse to j2's f. If j covers j2, e drops by t0.d(j2). If j starts first, e is cut to
        // j2's f; otherwise f moves to j2's f and e drops by t0.d(j2). With no overlap and j lying
        // after j2, both ends shift down by t0.d(j2).
        if (t0.f(j2) < t0.e(j) && t0.f(j) < t0.e(j2)) {
            if (t0.f(j2) <= t0.f(j) && t0.e(j) <= t0.e(j2)) {
                f = t0.f(j2);
                e = f;
            } else if (t0.f(j) <= t0.f(j2) && t0.e(j2) <= t0.e(j)) {
                e -= t0.d(j2);
            } else if (f >= t0.e(j2) || t0.f(j2) > f) {
                e = t0.f(j2);
            } else {
                f = t0.f(j2);
                e -= t0.d(j2);
            }
        } else if (e > t0.f(j2)) {
            f -= t0.d(j2);
            e -= t0.d(j2);
        }
        return r_2.b(f, e);
    }
}
