/*
 * Holds a single shared ComposableLambda built once from LogTags.DEFAULT, with a fixed key.
 */
package app.compose2;

import app.network.ComposableLambda;

// Holds a ComposableLambda wrapping LogTags.DEFAULT.
public abstract class PreviewComposableHolder {

    public static final ComposableLambda previewLambda =
            new ComposableLambda(LogTags.DEFAULT, 984817901, false);
}
