/*
 * Holds a single shared ComposableLambda built once from
 * FetchDisclaimerContinuation.placeholderContent, with a fixed key and false.
 */
package app.compose2;

import app.network.ComposableLambda;

// Holds a ComposableLambda wrapping FetchDisclaimerContinuation.placeholderContent.
public abstract class PlaceholderComposableHolder {

    public static final ComposableLambda defaultLambda =
            new ComposableLambda(FetchDisclaimerContinuation.placeholderContent, -1548712596, false);
}
