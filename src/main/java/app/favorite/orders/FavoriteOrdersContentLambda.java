package app.favorite.orders;

import app.favoriteorders.FavoriteOrdersContentKt;

import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Two-mode Function2 whose constructor picks the mode. Mode 0 renders FavoriteOrdersContent for a
 * stored view state. Mode 1 works as a fold step over a CoroutineContext: it takes a running count
 * and one element, looks up the element with the same key in collector.k, and returns the updated
 * count. Elements under a40.p1_2.a are checked by walking emissionJob up its parents to
 * collectorJob, and a mismatch there throws instead of returning.
 */
public final class FavoriteOrdersContentLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds either a FavoriteOrdersViewContentState or an e40.t_2, and caseIndex says which one;
     * invoke casts source according to that.
     */
    public final Object source;

    /**
     * Selects the fold mode, which expects p1 to be a Number and p2 to be a
     * CoroutineContext.Element.
     */
    public FavoriteOrdersContentLambda(e40.t_2 collector) {
        caseIndex = 1;
        this.source = collector;
    }

    /**
     * Selects the render mode; the int argument only picks this overload.
     */
    public FavoriteOrdersContentLambda(FavoriteOrdersViewContentState favoriteOrdersViewContentState, int i) {
        caseIndex = 0;
        this.source = favoriteOrdersViewContentState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                FavoriteOrdersViewContentState state = (FavoriteOrdersViewContentState) this.source;
                s_2 composer = (s_2) p1;
                p2.getClass();
                FavoriteOrdersContentKt.FavoriteOrdersContent(state, composer, j_2.o(1));
                return Unit.INSTANCE;
            default:
                e40.t_2 collector = (e40.t_2) this.source;
                int count = ((Number) p1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element element1 = collector.k.get(key);
                // For any other key, an identical element adds one to the count. Any difference
                // returns Integer.MIN_VALUE, so count 2 becomes 3 on a match, while a mismatch
                // drops the result far below zero, and later +1 steps cannot raise it back.
                if (key != a40.p1_2.a) {
                    return element != element1 ? Integer.MIN_VALUE : count + 1;
                }
                a40.q1_2 collectorJob = (a40.q1_2) element1;
                a40.q1_2 emissionJob = (a40.q1_2) element;
                // Walk up through scope coroutines until the collector's job is reached
                while (true) {
                    // If the walk runs out of parents, it ends at null.
                    if (emissionJob == null) {
                        emissionJob = null;
                        break;
                    }
                    // The walk stops at the collector's own job, or at the first element that is
                    // not an f40.s_2.
                    if (emissionJob == collectorJob || !(emissionJob instanceof f40.s_2)) {
                        break;
                    }
                    f40.s_2 scope = (f40.s_2) emissionJob;
                    a40.p_2 handle = (a40.p_2) a40.d2_2.b.get(scope);
                    // The parent comes from the handle stored for the scope in a40.d2_2.b; a
                    // missing handle ends the walk at null.
                    emissionJob = handle == null ? null : handle.getParent();
                }
                // Any other end point throws, including a null emissionJob when collectorJob is
                // non-null.
                if (emissionJob != collectorJob) {
                    throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectorJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                }
                // When both are null the count is unchanged; otherwise it grows by one, so 2
                // becomes 3.
                return collectorJob != null ? count + 1 : count;
        }
    }
}
