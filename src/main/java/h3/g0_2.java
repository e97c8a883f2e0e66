package h3;

import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

/** A disposable effect as remembered: runs the effect when remembered and its result when forgotten. */
public final class g0_2 implements RememberObserver {
    private final Function1 effect;
    private h0_2 result;

    public g0_2(Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = (h0_2) effect.invoke(i0_2.a);
    }

    @Override
    public void onForgotten() {
        h0_2 current = result;
        if (current != null) {
            current.a();
        }
        result = null;
    }

    @Override
    public void onAbandoned() {
    }
}
