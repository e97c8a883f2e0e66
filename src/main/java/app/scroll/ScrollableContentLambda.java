/*
 * A Function2 that stores every argument of a pager composable and replays them when invoked with
 * a Composer and an Integer. The constructor used sets kind: the one taking state first sets 1 and
 * leads to PagerContent, and the one taking modifier first sets 0 and leads to CartPager. Both
 * branches pass the same stored values in the same argument order. Both also pass the two changed
 * words through updateChangedFlags before the call.
 */
package app.scroll;

import androidx.compose.foundation.a2_2;
import androidx.compose.foundation.layout.t1_2;

import app.motion.Orientation2;

import app.ui.deals.CartKt;
import app.ui.deals.PagerContentKt;

import app.runtime.ComposeUtils;
import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nestedscroll.NestedScrollConnection;

import app.network.ComposableLambda;

import app.snapping.FlingBehavior;
import app.snapping.SnapPosition;

import app.modifier.Modifier2;
import app.modifier.VerticalAlignment;

public final class ScrollableContentLambda implements Function2
{
    // selects which composable invoke() calls
    public final int kind;
    public final ScrollState state;
    public final Modifier2 modifier;
    public final t1_2 padding;
    public final ThemeHostKt theme;
    public final int count;
    public final float spacing;
    public final VerticalAlignment alignment;
    public final FlingBehavior fling;
    public final boolean enabled;
    public final NestedScrollConnection connection;
    public final SnapPosition snapPosition;
    public final a2_2 effect;
    public final ComposableLambda content;
    /**
     * changed and defaultFlags are the caller's two changed-flag words, read again on every
     * invoke.
     */
    public final int changed;
    public final int defaultFlags;
    
    public ScrollableContentLambda(final ScrollState state, final Modifier2 modifier, final t1_2 padding, final ThemeHostKt theme, final int count, final float spacing, final VerticalAlignment alignment, final FlingBehavior fling, final boolean enabled, final NestedScrollConnection connection, final SnapPosition snapPosition, final a2_2 effect, final ComposableLambda content, final int changed, final int defaultFlags) {
        // kind 1 reaches the default branch of invoke, which calls PagerContent.
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.padding = padding;
        this.theme = theme;
        this.count = count;
        this.spacing = spacing;
        this.alignment = alignment;
        this.fling = fling;
        this.enabled = enabled;
        this.connection = connection;
        this.snapPosition = snapPosition;
        this.effect = effect;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    
    /**
     * Takes the same fifteen values as the other constructor in a different order; the objects the
     * two constructors build differ only in kind.
     */
    public ScrollableContentLambda(final Modifier2 modifier, final ScrollState state, final t1_2 padding, final FlingBehavior fling, final boolean enabled, final a2_2 effect, final int count, final float spacing, final ThemeHostKt theme, final NestedScrollConnection connection, final VerticalAlignment alignment, final SnapPosition snapPosition, final ComposableLambda content, final int changed, final int defaultFlags) {
        // kind 0 selects the CartPager branch in invoke.
        this.kind = 0;
        final Orientation2 orientation = Orientation2.Vertical;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.fling = fling;
        this.enabled = enabled;
        this.effect = effect;
        this.count = count;
        this.spacing = spacing;
        this.theme = theme;
        this.connection = connection;
        this.alignment = alignment;
        this.snapPosition = snapPosition;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object flags) {
        final int changed = this.changed;
        // Any kind other than 0 takes the default branch.
        switch (this.kind) {
            default: {
                // o must be a Composer. The Integer flags argument is only dereferenced, so a null
                // one throws NullPointerException, and its value is otherwise unused.
                final Composer composer = (Composer)o;
                ((Integer)flags).getClass();
                // ORs 0x1 into the captured changed flags. defaultFlags is the second changed word,
                // so it goes through updateChangedFlags too, as in case 0.
                final int m = ComposeUtils.updateChangedFlags(changed | 0x1);
                // Arguments follow the callee's parameter order: spacing and count, then the two
                // flag words, then the objects, with the composer placed between snapPosition and
                // connection.
                PagerContentKt.PagerContent(this.spacing, this.count, m, ComposeUtils.updateChangedFlags(this.defaultFlags), this.effect, this.padding, this.fling, this.snapPosition, composer, this.connection, this.theme, this.state, this.content, this.alignment, this.modifier, this.enabled);
                return Unit.INSTANCE;
            }
            case 0: {
                final Orientation2 orientation2 = Orientation2.Vertical;
                final Composer composer = (Composer)o;
                ((Integer)flags).getClass();
                final int m = ComposeUtils.updateChangedFlags(changed | 0x1);
                final int m2 = ComposeUtils.updateChangedFlags(this.defaultFlags);
                final ScrollState state = this.state;
                final Modifier2 modifier = this.modifier;
                final t1_2 padding = this.padding;
                final FlingBehavior fling = this.fling;
                final boolean enabled = this.enabled;
                final a2_2 effect = this.effect;
                final int count = this.count;
                final ComposableLambda content = this.content;
                // Same argument order as PagerContent.
                CartKt.CartPager(this.spacing, count, m, m2, effect, padding, fling, this.snapPosition, composer, this.connection, this.theme, state, content, this.alignment, modifier, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
