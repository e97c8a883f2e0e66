/*
 * Subclass of i1_2 whose override of b has an empty body, so that callback does nothing.
 */
package app.analytics3

import androidx.fragment.app.i1_2
import androidx.fragment.app.j0_2
import androidx.fragment.app.o1_2

class FragmentAttachListener : i1_2() {
    override fun b(fm: o1_2, f: j0_2) {
    }
}
