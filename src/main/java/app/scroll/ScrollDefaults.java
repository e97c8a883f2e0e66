/*
 * Holds shared scroll defaults: a density of 1, an empty default layout info and a constant
 * offset. offsetOf computes the scrollable content extent from layout info. rememberScrollState
 * remembers and saves an ObservableScrollState driven by a page-count function.
 */
package app.scroll;

import app.coroutines.CoroutineBuilders;

import app.coroutines.scope.CoroutineContextHolder;

import app.compat.util.LazyValueSupplier;

import app.motion.Orientation2;

import app.savedstate.Saveables;

import app.imageloader.TaskDispatcher;

import app.runtime.BooleanState;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;

import app.snapping.StartSnapPosition;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import app.unit.ConstraintsFactory;

public abstract class ScrollDefaults
{
    public static final UnitDensity DefaultDensity;
    public static final ScrollLayoutInfo DefaultState;
    public static final float DefaultOffset = 56;
    
    static {
        DefaultDensity = new UnitDensity();
        final EmptyList emptyList = EmptyList.INSTANCE;
        final Orientation2 vertical = Orientation2.Vertical;
        final StartSnapPosition snapPosition = StartSnapPosition.INSTANCE;
        final OverscrollEffect overscrollEffect = new OverscrollEffect();
        final CoroutineContextHolder scope = CoroutineBuilders.createScope(EmptyCoroutineContext.INSTANCE);
        final UnitDensity density = ScrollDefaults.DefaultDensity;
        // DefaultDensity is assigned above because this constructor call reads it; moving that
        // assignment below this line would pass null.
        DefaultState = new ScrollLayoutInfo(emptyList, 0, 0, 0, 0, 0, 0, snapPosition, overscrollEffect, scope, density, ConstraintsFactory.create(0, 0, 15));
    }
    
    public static final long offsetOf(final ScrollLayoutInfo scrollLayoutInfo, final int pageCount) {
        final int spacing = scrollLayoutInfo.pageSpacing;
        // pageCount is widened to long before the multiply, so a large page count times page size
        // cannot overflow int.
        final long total = (long)pageCount * (scrollLayoutInfo.pageSize + spacing);
        final int before = -scrollLayoutInfo.viewportStartOffset;
        final int after = scrollLayoutInfo.afterContentPadding;
        // Example: 3 pages of 100 with spacing 10, viewportStartOffset -20 and afterContentPadding
        // 20 give 330 + 20 + 20 - 10 = 360, since the last page has no trailing spacing.
        final long contentSize = total + before + after - spacing;
        int viewport;
        if (scrollLayoutInfo.orientation == Orientation2.Horizontal) {
            viewport = (int)(scrollLayoutInfo.viewportSize() >> 32);
        }
        else {
            viewport = (int)(scrollLayoutInfo.viewportSize() & 0xFFFFFFFFL);
        }
        // The snap position is clamped to [0, viewport] before it is subtracted. Continuing the
        // example with viewport 200 and snap 0 gives 360 - 200 = 160; any negative result becomes
        // 0.
        final long offset = contentSize - (viewport - RangesKt.coerceIn(scrollLayoutInfo.snapPosition.position(viewport, scrollLayoutInfo.pageSize, before, after), 0, viewport));
        if (offset < 0L) {
            return 0L;
        }
        return offset;
    }
    
    public static final ObservableScrollState rememberScrollState(final Function0 function0, final Composer composer, final int changed, final int defaultFlags) {
        final Object[] inputs = new Object[0];
        final TaskDispatcher saver = ObservableScrollState.SAVER;
        // invalid joins the caller's changed bits (masks 0xE and 0x380) with composer.changed
        // checks. When it is set, or nothing is remembered yet, a new LazyValueSupplier over
        // function0 replaces the remembered factory.
        final boolean invalid = ((changed & 0xE ^ 0x6) > 4 && composer.changed(0) || (changed & 0x6) == 0x4) | composer.changed(0.0f)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(function0) || (changed & 0x180) == 0x100);
        Object value = composer.rememberedValue();
        if (invalid || value == ComposerCompanion.Empty) {
            value = new LazyValueSupplier(0, function0, 7);
            composer.updateRememberedValue(value);
        }
        final ObservableScrollState observableScrollState = (ObservableScrollState)Saveables.rememberSaveable(inputs, saver, (Function0)value, composer, 0);
        ((BooleanState)observableScrollState.maxState).setValue(function0);
        return observableScrollState;
    }
}
