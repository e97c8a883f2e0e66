/*
 * Holds a Lifecycle along with a new, empty list created for each instance.
 */
package i;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;


public final class e_2 {
    public final Lifecycle a;
    public final ArrayList b;

    public e_2(Lifecycle lifecycle) {
        this.a = lifecycle;
        this.b = new ArrayList<>();
    }
}
