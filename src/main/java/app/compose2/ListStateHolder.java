package app.compose2;

import app.compose.AnimationSpec;
import kotlin.collections.EmptyList;
import runtime.MutableState;

// Holds a source object and a state whose initial value is the empty list.
public final class ListStateHolder {

    public ListStateHolder(AnimationSpec factory) {
        this.source = factory;
        // items starts as EmptyList.INSTANCE, so it holds a list before anything writes to it.
        this.items = androidx.compose.runtime.d_2.j(EmptyList.INSTANCE);
    }

    public final AnimationSpec source;
    public final MutableState items;
}
