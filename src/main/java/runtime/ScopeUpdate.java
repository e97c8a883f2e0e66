package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope a composer's endRestartGroup() returns: the caller writes the restart block into block or
 * updateBlock (or hands it to updateScope); the runtime runs it with the composer as the app's composer class.
 */
public class ScopeUpdate implements ScopeUpdateScope {
    public Function2 block;
    public Function2 updateBlock;
    public Function2 onRecompose;

    public ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            @SuppressWarnings("unchecked")
            public Unit invoke(Composer composer, Integer changed) {
                Function2 restart = restartBlock();
                if (restart != null) {
                    restart.invoke(h3.s_2.of(composer), changed);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** The block the caller wrote. */
    protected Function2 restartBlock() {
        return block != null ? block : updateBlock != null ? updateBlock : onRecompose;
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        this.block = block;
    }
}
