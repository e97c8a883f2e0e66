package h3;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** The restart scope that s_2.r() returns: the caller writes the restart block into d. */
public final class q1_2 extends app.runtime.ScopeUpdate {
    public Function2 d;

    public q1_2(ScopeUpdateScope scope) {
        super(scope);
    }

    @Override
    protected Function2 restartBlock() {
        return d != null ? d : super.restartBlock();
    }
}
