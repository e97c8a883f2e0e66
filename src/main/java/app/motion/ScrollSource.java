/*
 * Contract for running a scroll block that returns a suspend-style result object.
 */
package app.motion;

import app.deals.ui.CombineFlowSources;

public interface ScrollSource {
    Object scroll(CombineFlowSources combineFlowSources, CustomEventErrorType customEventErrorType);
}
