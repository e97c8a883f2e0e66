/*
 * Wraps an upstream Flow, and on each collect wraps the downstream ErrorEvent in a
 * MappingCollector tagged by this instance's index before collecting the upstream through it.
 * Values therefore flow from upstream, through the collector's per-index mapping, into the
 * caller's ErrorEvent. The return value follows the coroutine suspension convention: the suspended
 * marker is passed back unchanged so the caller suspends, and any other result is replaced with
 * Unit. Indexes 0 to 7 pass their own value as the collector tag, while every other index,
 * including 8 and negatives, passes 9.
 */
package app.session;

import app.flow.ErrorEvent;
import app.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow {

    /**
     * Fixed at construction; it selects the tag handed to each new MappingCollector.
     */
    public final int index;
    /**
     * Collected afresh on every collect call; no collector is shared between calls.
     */
    public final Flow upstream;

    public IndexedFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public Object collect(ErrorEvent errorEvent, Continuation continuation) {
        // Every branch follows the same steps and differs only in the tag given to
        // MappingCollector.
        switch (index) {
            case 0:
                MappingCollector mappingCollector = new MappingCollector(errorEvent, 0);
                Object collect = upstream.collect(mappingCollector, continuation);
                // COROUTINE_SUSPENDED must be returned as-is so the calling coroutine suspends;
                // otherwise collection finished synchronously and whatever upstream returned is
                // replaced with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                MappingCollector mappingCollector2 = new MappingCollector(errorEvent, 1);
                Object collect2 = upstream.collect(mappingCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                MappingCollector mappingCollector3 = new MappingCollector(errorEvent, 2);
                Object collect3 = upstream.collect(mappingCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                MappingCollector mappingCollector4 = new MappingCollector(errorEvent, 3);
                Object collect4 = upstream.collect(mappingCollector4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                MappingCollector mappingCollector5 = new MappingCollector(errorEvent, 4);
                Object collect5 = upstream.collect(mappingCollector5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                MappingCollector mappingCollector6 = new MappingCollector(errorEvent, 5);
                Object collect6 = upstream.collect(mappingCollector6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                MappingCollector mappingCollector7 = new MappingCollector(errorEvent, 6);
                Object collect7 = upstream.collect(mappingCollector7, continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                MappingCollector mappingCollector8 = new MappingCollector(errorEvent, 7);
                Object collect8 = upstream.collect(mappingCollector8, continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            // Any index outside 0 to 7 builds its collector with tag 9.
            default:
                MappingCollector mappingCollector9 = new MappingCollector(errorEvent, 9);
                Object collect9 = upstream.collect(mappingCollector9, continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
        }
    }
}
